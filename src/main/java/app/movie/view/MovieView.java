package app.movie.view;

import java.util.List;

import app.loading.LoadingView2;

import x.y.movie.bean.AnchorDetails;
import x.y.movie.bean.Deblocking;
import x.y.movie.bean.Movie;

/**
 * Callbacks for MoviePresenter. Each one arrives from a delayed task, after showLoading.
 */
public interface MovieView extends LoadingView2 {

    void showMovieList(List<Movie> list);

    void showAnchor(AnchorDetails anchorDetails);

    void showDeblocking(Deblocking deblocking);
}
