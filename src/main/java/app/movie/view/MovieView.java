/*
 * Callbacks MoviePresenter uses to hand over the movie list, an anchor's details with its mark
 * set, and each unlock result.
 */
package app.movie.view;

import java.util.List;

import app.loading.BaseView;

import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Deblocking;
import x.y.movie.bean.Movie;

public interface MovieView extends BaseView {

    void showMovieList(List<Movie> list);

    void showAnchor(AnchorDetails anchorDetails);

    void showDeblocking(Deblocking deblocking);
}
