/*
 * Checks that counting one movie id leaves another alone: after one add each for "180" and "181",
 * "180" reads 1.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local counts that the movie unlock rests on. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    @Test
    public void movieCountsAreKeptPerMovie() {
        UserStore store = UserStore.getInstance();
        store.addMovieCount("180");
        store.addMovieCount("181");
        assertEquals(1, store.getMovieCount("180"));
    }
}
