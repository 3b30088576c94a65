/*
 * Pins the toString format of Timestamped, including a null value printed as the word null.
 */
package app.timed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimestampedTest {

    @Test
    public void nullValuePrintsAsNull() {
        assertEquals("Timestamped(timestampMillis = 5, value = null)", new Timestamped<String>(5, null).toString());
    }
}
