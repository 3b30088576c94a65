/*
 * Callback through which GirlPresenter delivers the loaded GrilsBean once its delay ends.
 */
package app.home.view;

import app.loading.BaseView;

import x.y.box.bean.GrilsBean;

public interface GirlView extends BaseView {
    void showGirls(GrilsBean grilsBean);
}
