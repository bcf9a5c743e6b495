/*
 * Draws an IRecyclerView that has a StickyItemDecoration into a bitmap after scrolling, then
 * checks pixel colours. Row 0 is the only row of view type 1; it is red and tagged sticky, while
 * every other row is white, and all rows are 100 px tall. After a 500 px scroll the red row is off
 * screen, so red at the top can only come from the decoration drawing the header there.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.sticky;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.irecyclerview.IRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The section header stays pinned at the top once its own row has scrolled away. */
@RunWith(RobolectricTestRunner.class)
public class StickyItemDecorationTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeaderStaysPinnedAfterItsRowScrollsAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IRecyclerView list = new IRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setIAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 1 : 0;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                row.setBackgroundColor(viewType == 1 ? Color.RED : Color.WHITE);
                if (viewType == 1) {
                    // The red header row is the only one tagged sticky.
                    row.setTag("sticky");
                }
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        list.addItemDecoration(new StickyItemDecoration());
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // 500 px moves row 0, which spans 0–100 px, out of view; row 5 is now at the top.
        list.scrollBy(0, 500);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // (10, 50) lies in the 100 px band at the top where the pinned header is drawn.
        assertEquals(Color.RED, bitmap.getPixel(10, 50));
        // (10, 150) is below the header, on row 6 at content offset 650, which must still be
        // white.
        assertEquals(Color.WHITE, bitmap.getPixel(10, 150));
    }
}
