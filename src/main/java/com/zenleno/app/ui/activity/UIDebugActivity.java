/*
 * Shows the personal-center layout as a standalone screen and fills its four grids with fixed menu
 * entries. onCreate sets the content view, applies the immersive bar, binds the GridView fields
 * and then calls loadGridItems. Binding must come after setContentView and before loading, since
 * the grids are null until bound. Each grid gets its own list and an anonymous BaseListAdapter
 * whose bindView copies an entry's title and icon resource into the item layout.
 */
package com.zenleno.app.ui.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.BaseListAdapter;
import com.zenleno.app.adapter.CommonViewHolder;
import com.zenleno.app.utils.menu.MenuEntry;

import java.util.ArrayList;
import java.util.List;

public class UIDebugActivity extends AppCompatActivity {
    /**
     * Holds the handle returned by ButterKnife.bind, the object whose unbind clears the grid
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.grid_personal_center_activity)
    GridView grid_personal_center_activity;
    @BindView(R.id.grid_personal_center_service)
    GridView grid_personal_center_service;
    @BindView(R.id.grid_personal_center_tools)
    GridView grid_personal_center_tools;
    @BindView(R.id.grid_personal_center_order)
    GridView grid_personal_center_order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_center);
        ImmersiveBarUtils.applyImmersiveBarWithColor(this, null);
        // Binding finds the grids in the view set just above; calling it before setContentView
        // would fail the required-view lookups.
        unbinder = ButterKnife.bind(this);
        loadGridItems();
    }

    /**
     * Four separate lists are built, one per grid: the activity grid gets 2 entries, service 3,
     * tools 2 and order 3.
     */
    private void loadGridItems() {
        List<MenuEntry> datas0 = new ArrayList<>();
        datas0.add(new MenuEntry("签到中心", R.mipmap.appointment));
        datas0.add(new MenuEntry("邀请好友", R.mipmap.tuandui));
        grid_personal_center_activity.setAdapter(new BaseListAdapter<MenuEntry>(this, datas0,
                R.layout.item_gridview_personal_tools) {
            // bindView is handed one item's holder and entry, and it sets that item's text and
            // then its icon.
            @Override
            public void bindView(CommonViewHolder holder, MenuEntry obj) {
                holder.setText(R.id.tv_personal_item_name, obj.getTitle());
                holder.setImageResource(R.id.img_personal_item_icon, obj.getIconRes());
            }
        });
        List<MenuEntry> datas = new ArrayList<>();
        datas.add(new MenuEntry("意见反馈", R.mipmap.bianzu));
        datas.add(new MenuEntry("省钱指南", R.mipmap.baogao));
        datas.add(new MenuEntry("专属客服", R.mipmap.kefu_1));
        grid_personal_center_service.setAdapter(new BaseListAdapter<MenuEntry>(this, datas,
                R.layout.item_gridview_personal_tools) {
            @Override
            public void bindView(CommonViewHolder holder, MenuEntry obj) {
                holder.setText(R.id.tv_personal_item_name, obj.getTitle());
                holder.setImageResource(R.id.img_personal_item_icon, obj.getIconRes());
            }
        });
        List<MenuEntry> datas1 = new ArrayList<>();
        datas1.add(new MenuEntry("我的足迹", R.mipmap.changyongmoban));
        datas1.add(new MenuEntry("我的收藏", R.mipmap.bangding));
        grid_personal_center_tools.setAdapter(new BaseListAdapter<MenuEntry>(this, datas1,
                R.layout.item_gridview_personal_tools) {
            @Override
            public void bindView(CommonViewHolder holder, MenuEntry obj) {
                holder.setText(R.id.tv_personal_item_name, obj.getTitle());
                holder.setImageResource(R.id.img_personal_item_icon, obj.getIconRes());
            }
        });
        List<MenuEntry> datas2 = new ArrayList<>();
        datas2.add(new MenuEntry("淘宝订单", R.mipmap.commodity_shop_info_taobao));
        datas2.add(new MenuEntry("兑换订单", R.mipmap.icon_order_search_icon));
        datas2.add(new MenuEntry("商城订单", R.mipmap.commodity_shop_info_tmall));
        // Only the order grid uses item_gridview_personal_order, while the other three share
        // item_gridview_personal_tools. All four bind the same two view ids, so both item layouts
        // must contain tv_personal_item_name and img_personal_item_icon.
        grid_personal_center_order.setAdapter(new BaseListAdapter<MenuEntry>(this, datas2,
                R.layout.item_gridview_personal_order) {
            @Override
            public void bindView(CommonViewHolder holder, MenuEntry obj) {
                holder.setText(R.id.tv_personal_item_name, obj.getTitle());
                holder.setImageResource(R.id.img_personal_item_icon, obj.getIconRes());
            }
        });
    }
}
