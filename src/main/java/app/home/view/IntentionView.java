/*
 * Callback through which IntentionPresenter delivers the loaded IntetionBeam once its delay ends.
 */
package app.home.view;

import app.loading.BaseView;

import x.y.box.bean.IntetionBeam;

public interface IntentionView extends BaseView {
    void showIntion(IntetionBeam intetionBeam);
}
