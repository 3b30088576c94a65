/*
 * Gives every RecyclerView item the same gap on its left and right and none above or below, so
 * adjacent items sit twice the offset apart.
 */
package x.y.user.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LeftItemDecoration extends RecyclerView.ItemDecoration {
    public final int leftOffset; // 左侧间距（px）

    public LeftItemDecoration(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 控制左侧间距
        outRect.left = leftOffset;
        // 其他方向可根据需求设置
        outRect.right = leftOffset;
        outRect.top = 0;
        outRect.bottom = 0;
    }

}
