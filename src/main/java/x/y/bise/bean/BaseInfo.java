/*
 * List item model whose itemType lets a multi-type adapter from the chad adapter library pick a
 * layout, and which can carry a KsFeedAd.
 */
package x.y.bise.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

public class BaseInfo implements MultiItemEntity {
  public final static int ITEM_TYPE_DEFAULT = 0;
  public final static int ITEM_TYPE_STREAM = 1;
  public final static int ITEM_TYPE_TOPON = 2;
  public final static int ITEM_TYPE_UNKNOWN = 100;
  /**
   * Defaults to 0, which is ITEM_TYPE_DEFAULT, until set.
   */
  public int itemType;
  public KsFeedAd ksFeedAd;

  @Override public int getItemType() {
    return itemType;
  }

  public KsFeedAd getKsFeedAd() {
    return ksFeedAd;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setKsFeedAd(KsFeedAd ksFeedAd) {
    this.ksFeedAd = ksFeedAd;
  }
}
