/*
 * Supplies the side menu's RecyclerView with a flat list of menu entries, rebuilt from scratch
 * each time an expansion or account setter runs. The fixed order starts with the account and home
 * rows. The coach and insurance groups insert their children right after the group row when their
 * flag is set. getItemViewType reads each entry's view type, onCreateViewHolder inflates one of
 * three layouts for it and attaches the shared click listener, and onBindViewHolder passes each
 * holder its entry plus whether it is the selected one.
 */
package com.galnenix.bikevo.outdoor.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;
import com.galnenix.bikevo.lib.ui.enums.AppMenuItems;
import com.galnenix.bikevo.outdoor.R;
import com.galnenix.bikevo.outdoor.abstracts.AbstractResideMenuItemViewHolder;
import com.galnenix.bikevo.outdoor.databinding.AppMenuAccountViewHolderBinding;
import com.galnenix.bikevo.outdoor.databinding.AppMenuItemViewHolderBinding;
import com.galnenix.bikevo.outdoor.databinding.AppMenuSubitemViewHolderBinding;
import com.galnenix.bikevo.outdoor.ui.viewholders.AccountMenuViewHolder;
import com.galnenix.bikevo.outdoor.ui.viewholders.ItemMenuViewHolder;
import com.galnenix.bikevo.outdoor.ui.viewholders.SubitemMenuViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppMenuResideMenuAdapter extends AbstractRecyclerViewAdapter<AppMenuItems, AbstractResideMenuItemViewHolder> {

    /**
     * Expansion flags read by buildItemsList; each setter stores its flag and then rebuilds the
     * whole list.
     */
    private boolean expandedCoach = false;
    private boolean expandedInsurance = false;
    private boolean expandedPartner = false;
    private boolean hasAccount = false;

    /**
     * Backing list for itemCount and binding. The constructor does not fill it, so it stays empty
     * until a setter first calls buildItemsList.
     */
    private List<AppMenuItems> items = new ArrayList<>();
    private AppMenuItems selected;

    private View.OnClickListener listenerItemClick;

    public AppMenuResideMenuAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Clears and refills items while holding the base adapter's lock. Example: with only
     * expandedCoach true, the list is ACCOUNT, HOME, PERSONAL_COACH, its five coach children,
     * VIDEO_TRAINING, BIKEVO_TWO_GO, then the eight fixed trailing entries, giving 18 rows.
     */
    private void buildItemsList() {
        synchronized (lock) {
            items.clear();

            items.add(AppMenuItems.ACCOUNT);
            items.add(AppMenuItems.HOME);

            // The expanded state is written onto the enum constant itself, so it is visible
            // wherever PERSONAL_COACH is used, not only in this adapter.
            AppMenuItems coach = AppMenuItems.PERSONAL_COACH;
            coach.setExpanded(expandedCoach);
            items.add(coach);
            if (expandedCoach) {
                items.add(AppMenuItems.TRAINING_DATA);
                items.add(AppMenuItems.PERSONAL_COACH_FILE);
                items.add(AppMenuItems.PERSONAL_COACH_SELF_TEST);
                items.add(AppMenuItems.PERSONAL_COACH_DASHBOARD);
                items.add(AppMenuItems.PERSONAL_COACH_TRAINING_VOLUMES);
            }
            items.add(AppMenuItems.VIDEO_TRAINING);

            AppMenuItems insurance = AppMenuItems.BIKEVO_TWO_GO;
            insurance.setExpanded(expandedInsurance);
            items.add(insurance);
            if (expandedInsurance) {
                items.add(AppMenuItems.BUY_INSURANCE);
                items.add(AppMenuItems.YOUR_INSURANCE);
                items.add(AppMenuItems.YOUR_INSURANCE_DATA);
            }

            items.add(AppMenuItems.PRODUCTS);
            items.add(AppMenuItems.BIOMECHANICS);
            items.add(AppMenuItems.AROUND_ME);
            items.add(AppMenuItems.SEGMENTS);
            items.add(AppMenuItems.WEATHER);
            items.add(AppMenuItems.BLOG);
            items.add(AppMenuItems.FAQ);
            items.add(AppMenuItems.PRIVACY_POLICY);
        }
    }

    public boolean getExpandedCoach() {
        return this.expandedCoach;
    }

    public boolean isExpandedInsurance() {
        return this.expandedInsurance;
    }

    public boolean isExpandedPartner() {
        return this.expandedPartner;
    }

    /**
     * The layout choice comes from the enum entry itself; onCreateViewHolder handles the values 0,
     * 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public AppMenuItems getSelected() {
        return selected;
    }

    @Override
    protected int itemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AbstractResideMenuItemViewHolder holder, int position) {
        // Selection is compared by identity, which works because each enum constant is a single
        // instance.
        AppMenuItems item = items.get(position);
        holder.onBind(item, item == selected);
    }

    @Override
    public AbstractResideMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = context.get();
        AbstractResideMenuItemViewHolder holder = null;
        // view types: 0 = account, 1 = item, 2 = subitem
        switch (viewType) {
            case 1:
                AppMenuItemViewHolderBinding bikevoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.app_menu_item_view_holder, parent, false);
                bikevoItemBinding.item.setOnClickListener(listenerItemClick);
                holder = new ItemMenuViewHolder(bikevoItemBinding);
                break;
            case 2:
                AppMenuSubitemViewHolderBinding bikevoTwoGoSubitemBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.app_menu_subitem_view_holder, parent, false);
                bikevoTwoGoSubitemBinding.item.setOnClickListener(listenerItemClick);
                holder = new SubitemMenuViewHolder(bikevoTwoGoSubitemBinding);
                break;
            case 0:
                AppMenuAccountViewHolderBinding accountBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.app_menu_account_view_holder, parent, false);
                accountBinding.item.setOnClickListener(listenerItemClick);
                holder = new AccountMenuViewHolder(accountBinding);
                break;
        }

        return holder;
    }

    /**
     * Replaces the stored flag and rebuilds the full list, so toggling a group both inserts or
     * removes its children and updates the group entry's expanded state.
     */
    public void setExpandedCoach(boolean expanded) {
        this.expandedCoach = expanded;
        buildItemsList();
    }

    public void setExpandedInsurance(boolean expanded) {
        this.expandedInsurance = expanded;
        buildItemsList();
    }

    public void setExpandedPartner(boolean expanded) {
        this.expandedPartner = expanded;
        buildItemsList();
    }

    public void setHasAccount(boolean hasAccount) {
        this.hasAccount = hasAccount;
        buildItemsList();
    }

    public void setListenerItemClick(View.OnClickListener listener) {
        this.listenerItemClick = listener;
    }

    /**
     * Only stores the entry; rows show the new selection when they are next bound.
     */
    public void setSelected(AppMenuItems selected) {
        this.selected = selected;
    }
}
