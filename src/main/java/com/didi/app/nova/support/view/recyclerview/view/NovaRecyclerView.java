/*
 * A RecyclerView that works with NovaRecyclerAdapter in three ways. A single BinderDecoration,
 * added or removed by setItemDecorationEnable, asks each visible item's binder for its decorators
 * and passes them the adapter position and the flags from flagsOf. A scroll listener asks for more
 * items whenever a scroll leaves the list unable to scroll down and not empty. An ItemTouchHelper,
 * made the first time dragging is enabled, drags items only when startDrag is called, moving them
 * within their section through the adapter.
 */
package com.didi.app.nova.support.view.recyclerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;
import com.didi.app.nova.support.view.recyclerview.decoration.StickyItemDecorator;

/**
 * The list of a NovaRecyclerAdapter: draws each binder's decorators, asks for more items when the
 * last one shows, drags items within their section, and scrolls to an item.
 */
public class NovaRecyclerView extends RecyclerView {

    /** Asked for the next page once the last item shows. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final BinderDecoration binderDecoration = new BinderDecoration();
    /**
     * True exactly while binderDecoration is added to this view.
     */
    private boolean decorationEnabled;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;
    private boolean dragEnabled;
    /**
     * Made once and kept; disabling drag later leaves it attached, but startDrag refuses.
     */
    private ItemTouchHelper touchHelper;

    public NovaRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NovaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NovaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Checked on every scroll callback, so the listener can be called again and again
                // while the end stays in view and must ignore calls while a page is loading.
                if (loadMoreEnabled && loadMoreListener != null && !canScrollVertically(1)
                        && getAdapter() != null && getAdapter().getItemCount() > 0) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setItemDecorationEnable(boolean enable) {
        // Ignoring a repeated value keeps the decoration from being added twice or removed when
        // absent.
        if (enable != decorationEnabled) {
            decorationEnabled = enable;
            if (enable) {
                addItemDecoration(binderDecoration);
            } else {
                removeItemDecoration(binderDecoration);
            }
        }
    }

    public void setFootLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setItemDragEnable(boolean enable) {
        dragEnabled = enable;
        // Only the first enable makes and attaches the helper.
        if (enable && touchHelper == null) {
            touchHelper = new ItemTouchHelper(new DragCallback());
            touchHelper.attachToRecyclerView(this);
        }
    }

    /** Starts dragging the item of {@code holder}, if dragging is on. */
    public void startDrag(ViewHolder holder) {
        // Both dragEnabled and a helper are needed, and a holder whose getDragDirections is 0
        // still will not move.
        if (dragEnabled && touchHelper != null) {
            touchHelper.startDrag(holder);
        }
    }

    /** Scrolls smoothly until the first item equal to {@code item} shows. */
    public void scrollToItem(Object item) {
        if (getAdapter() instanceof NovaRecyclerAdapter) {
            // positionOf uses equals, so any equal item matches, and an absent item leaves the
            // list where it is.
            int position = ((NovaRecyclerAdapter) getAdapter()).positionOf(item);
            if (position >= 0) {
                smoothScrollToPosition(position);
            }
        }
    }

    private ItemBinder binderOf(View child) {
        int position = getChildAdapterPosition(child);
        // Null for a child without an adapter position, or when the adapter is another kind; the
        // decoration then skips that child.
        if (position == NO_POSITION || !(getAdapter() instanceof NovaRecyclerAdapter)) {
            return null;
        }
        return ((NovaRecyclerAdapter) getAdapter()).getBinder(position);
    }

    private int flagsOf(int position) {
        // Only called after binderOf returned a binder, which shows the adapter is a
        // NovaRecyclerAdapter.
        NovaRecyclerAdapter adapter = (NovaRecyclerAdapter) getAdapter();
        int count = adapter.getItemCount();
        int flags = 0;
        if (position == 0) {
            flags |= ItemDecorator.FIRST;
        }
        if (position == count - 1) {
            flags |= ItemDecorator.LAST;
        }
        ItemBinder binder = adapter.getBinder(position);
        // Binder identity, not item class, decides a run: in A A B, position 0 gets 1|4 = 5,
        // position 1 gets 2, and B gets 1|2|8 = 11.
        if (position == 0 || adapter.getBinder(position - 1) != binder) {
            flags |= ItemDecorator.FIRST_OF_TYPE;
        }
        if (position == count - 1 || adapter.getBinder(position + 1) != binder) {
            flags |= ItemDecorator.LAST_OF_TYPE;
        }
        return flags;
    }

    /** Hands each item's offsets and drawing to its binder's decorators. */
    private final class BinderDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            ItemBinder binder = binderOf(view);
            if (binder == null) {
                return;
            }
            int position = getChildAdapterPosition(view);
            // One scratch rect is emptied before each decorator so it adds only its own offsets:
            // dividers of 2 and 3 give a bottom of 5.
            Rect rect = new Rect();
            for (Object d : binder.getDecorators()) {
                rect.setEmpty();
                ((ItemDecorator) d).getItemOffsets(rect, position, flagsOf(position));
                outRect.left += rect.left;
                outRect.top += rect.top;
                outRect.right += rect.right;
                outRect.bottom += rect.bottom;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            draw(c, false);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            draw(c, true);
        }

        /**
         * Both passes walk only the attached children; the under pass calls every decorator's
         * onDraw, while the over pass calls only the sticky ones' drawStickyHeader.
         */
        private void draw(Canvas c, boolean over) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ItemBinder binder = binderOf(child);
                if (binder == null) {
                    continue;
                }
                int position = getChildAdapterPosition(child);
                for (Object d : binder.getDecorators()) {
                    if (!over) {
                        ((ItemDecorator) d).onDraw(c, NovaRecyclerView.this, child, position, flagsOf(position));
                    } else if (d instanceof StickyItemDecorator) {
                        ((StickyItemDecorator) d).drawStickyHeader(c, NovaRecyclerView.this, child, position, flagsOf(position));
                    }
                }
            }
        }
    }

    /** Drags items in the directions their holders allow, within their section. */
    private final class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
            // Maps the holder's bits 1, 2, 4 and 8 to UP, DOWN, LEFT and RIGHT; other holders get
            // none.
            int directions = holder instanceof ItemViewHolder ? ((ItemViewHolder) holder).getDragDirections() : 0;
            int flags = 0;
            if ((directions & 1) != 0) {
                flags |= ItemTouchHelper.UP;
            }
            if ((directions & 2) != 0) {
                flags |= ItemTouchHelper.DOWN;
            }
            if ((directions & 4) != 0) {
                flags |= ItemTouchHelper.LEFT;
            }
            if ((directions & 8) != 0) {
                flags |= ItemTouchHelper.RIGHT;
            }
            // Swipe flags are 0, so no swipe starts.
            return makeMovementFlags(flags, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through startDrag, never by a long press.
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
            // A false from move, for a target in another section, makes ItemTouchHelper keep the
            // item where it is.
            return getAdapter() instanceof NovaRecyclerAdapter
                    && ((NovaRecyclerAdapter) getAdapter()).move(from.getAdapterPosition(), to.getAdapterPosition());
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }
    }
}
