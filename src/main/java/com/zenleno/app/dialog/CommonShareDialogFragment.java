/*
 * Shows a bottom-anchored share sheet, built as a DialogFragment, holding a grid of share targets
 * and a cancel row. onCreateView inflates the layout and builds a list of PagingState entries,
 * each with a name, a type number and an icon. It feeds the list to a BaseListAdapter that binds
 * each cell. Grid taps are forwarded with their position to the listener set through
 * setItemClickListener, the cancel row dismisses, and each dismissal reaches the dismiss listener
 * if one is set. onStart stretches the window across the screen width, pins it to the bottom and
 * dims what lies behind it.
 */
package com.zenleno.app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenleno.app.R;
import com.zenleno.app.adapter.BaseListAdapter;
import com.zenleno.app.adapter.CommonViewHolder;
import com.zenleno.app.bean.PagingState;

import java.util.ArrayList;
import java.util.List;

public class CommonShareDialogFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView titleView;
    private GridView gridView;
    private LinearLayout cancelView;
    private LinearLayout titleBase;
    private ItemClickListener itemClickListener;
    private DismissListener dismissListener;

    public interface ItemClickListener {
        void onItemClicked(View view, int position, long id);
    }

    public interface DismissListener {
        void onDismissed(DialogFragment dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_pop_share, container);
        titleBase = view.findViewById(R.id.linear_pop_share_title_base);
        titleView = view.findViewById(R.id.tv_pop_share_title);
        gridView = view.findViewById(R.id.grid_pop_share);
        cancelView = view.findViewById(R.id.linear_pop_share_cancel);
        cancelView.setOnClickListener(this);
        // Grid positions follow insertion order: position 0 is the type 1 entry, position 1 is
        // type 2, and so on. A caller that receives a position must match it against this order.
        List<PagingState> itemList = new ArrayList<>();
        PagingState weixinItem = new PagingState();
        weixinItem.setName("微信好友");
        weixinItem.setType(1);
        weixinItem.setIconRes(R.mipmap.share_weixin);
        itemList.add(weixinItem);

        PagingState wxFriendItem = new PagingState();
        wxFriendItem.setName("微信朋友圈");
        wxFriendItem.setType(2);
        wxFriendItem.setIconRes(R.mipmap.share_circle);
        itemList.add(wxFriendItem);

        PagingState qqItem = new PagingState();
        qqItem.setName("QQ");
        qqItem.setType(3);
        qqItem.setIconRes(R.mipmap.share_qq);
        itemList.add(qqItem);

        PagingState wbItem = new PagingState();
        wbItem.setName("微博");
        wbItem.setType(4);
        wbItem.setIconRes(R.mipmap.share_weibo);
        itemList.add(wbItem);

        PagingState linkItem = new PagingState();
        linkItem.setVisibility(8);
        linkItem.setName("复制文案");
        linkItem.setType(5);
        linkItem.setIconRes(R.mipmap.share_copy_link);


        gridView.setAdapter(new BaseListAdapter<PagingState>(getContext(), itemList, R.layout.item_grid_share_pop) {
            @Override
            public void bindView(CommonViewHolder commonViewHolder, PagingState pagingState) {
                commonViewHolder.setText(R.id.tv_pop_share_txt, pagingState.getName());
                commonViewHolder.setImageResource(R.id.image_pop_share_icon, pagingState.getIconRes());
                // View.VISIBLE is 0, so only INVISIBLE (4) or GONE (8) are applied to the cell
                // root. An entry whose visibility is 0 leaves the cell as it already is.
                if (pagingState.getVisibility() > 0) {
                    commonViewHolder.findView(R.id.linear_item_base).setVisibility(pagingState.getVisibility());
                }
            }
        });
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter position i and row id l are passed through unchanged. With no listener set,
        // the tap is ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(view, i, l);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_pop_share_cancel) {
            dismiss();
        }
    }

    /**
     * Returns the fragment so it can be chained.
     */
    public CommonShareDialogFragment setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super.onDismiss runs first and the listener second. The listener is reached however the
        // sheet closes, including the cancel row and an outside touch.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismissed(this);
        }
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside touches close this sheet, whereas the other dialogs in this package turn that
        // off.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart, when the dialog window exists. A width of -1 is MATCH_PARENT,
        // a height of -2 is WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.7F;
        window.setLayout(-1, -2);
        windowParams.gravity = 80;
        // windowParams is the same object getAttributes returned. The width and height written by
        // setLayout are therefore kept when it is set back together with the dim amount and
        // gravity.
        window.setAttributes(windowParams);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
