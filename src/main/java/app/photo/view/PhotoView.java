/*
 * Displays the photo list and the details of a single photo.
 */
package app.photo.view;

import java.util.List;

import app.loading.BaseView;

import x.y.photo.bean.Photo;
import x.y.photo.bean.PhotoPan;

public interface PhotoView extends BaseView {
    void showPhotoList(List<Photo> list);
    void showPhotoPan(PhotoPan pan);
}
