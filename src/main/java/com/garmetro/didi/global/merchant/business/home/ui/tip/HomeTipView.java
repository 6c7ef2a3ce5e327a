/*
 * Shows the home warning tips as a RecyclerView list and turns taps into actions. The presenter
 * pushes lists through showTips into the adapter, which styles each row from the model's first
 * flag, bgType, showSetting and showAction. Clicks dispatch on errorType: printer tips open a
 * printer settings route, charging tips switch verbose and setting flags in ErrorRepo, and
 * turnaround tips open a meal time dialog and then ask the presenter to drop that tip.
 */
package com.garmetro.didi.global.merchant.business.home.ui.tip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.didi.global.merchant.foundation.repo.ErrorRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.dialog.MerchantHomeDialogs;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.List;

public class HomeTipView extends HomeTipContract.View {

    @BindView(R.id.merchant_rv_tip)
    RecyclerView mRv;
    private MyAdapter adapter;

    /**
     * Adapter holding the view so click handlers can reach its context, scope, dialog controller
     * and presenter.
     */
    private static class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private List<ErrorModel> mList;
        private HomeTipView mView;

        public MyAdapter(HomeTipView view) {
            mView = view;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.merchant_item_home_tip, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Before the first setDataList there is no list; getItemCount returns 0 then, and this
            // guard covers any bind while mList is null.
            if (mList == null) {
                return;
            }

            ErrorModel model = mList.get(position);
            // The first tip shows the top spacer in place of the divider line; every later tip
            // shows the line.
            if (model.first) {
                holder.mLine.setVisibility(View.GONE);
                holder.mSpace.setVisibility(View.VISIBLE);
            } else {
                holder.mLine.setVisibility(View.VISIBLE);
                holder.mSpace.setVisibility(View.GONE);
            }

            // Each BgType maps to a pink background drawable with matching corners; any other
            // value leaves the recycled background unchanged.
            switch (model.bgType) {
                case ErrorModel.BgType.NONE: {
                    holder.mViewContent.setBackgroundResource(R.drawable.merchant_shape_pink_light_no_corner);
                    break;
                }
                case ErrorModel.BgType.TOP_RADIUS: {
                    holder.mViewContent.setBackgroundResource(R.drawable.merchant_shape_pink_light_top_corner);
                    break;
                }
                case ErrorModel.BgType.BOTTOM_RADIUS: {
                    holder.mViewContent.setBackgroundResource(R.drawable.merchant_shape_pink_light_bottom_corner);
                    break;
                }
                case ErrorModel.BgType.ALL_RADIUS: {
                    holder.mViewContent.setBackgroundResource(R.drawable.merchant_shape_pink_light_corner);
                    break;
                }
                default:
                    break;
            }

            holder.mTvContent.setText(model.message);

            // showSetting and showAction are set separately, so a tip can show the setting icon,
            // the action text, both or neither.
            if (model.showSetting) {
                holder.mTvSetting.setVisibility(View.VISIBLE);
            } else {
                holder.mTvSetting.setVisibility(View.GONE);
            }

            if (model.showAction) {
                holder.mTvSettingText.setText(model.actionText);
                holder.mTvSettingText.setVisibility(View.VISIBLE);
            } else {
                holder.mTvSettingText.setVisibility(View.GONE);
            }

            // The listener is set on every bind and captures this row's model, so a recycled
            // holder acts on its current tip.
            holder.itemView.setOnClickListener((v -> {
                switch (model.errorType) {
                    // Connection tips do nothing on tap.
                    case 0:
                        break;
                    case 1: {
                        // selectByEnv runs one of two lambdas: one opens the system setting route
                        // with subPathName printer, the other the /printer route; neither returns
                        // a value.
                        ConditionalFuncUtils.selectByEnv(
                                null,
                                online -> {
                                    Router.getInstance()
                                            .path("gsodamerchant://router.example/systemSetting")
                                            .putString("subPathName", "printer")
                                            .open();
                                    return null;
                                },
                                preTest -> {
                                    Router.getInstance()
                                            .path("/printer")
                                            .open();
                                    return null;
                                });
                        break;
                    }
                    case 2: {
                        ErrorRepo repo = RepoFactory.getRepo(ErrorRepo.class);
                        // Turning verbose on makes the charging condition in
                        // HomeTipPresenter.refreshTips false, so the tip is gone after the next
                        // refresh.
                        repo.setVerboseEnabled(true);
                        repo.setSettingOn(true);
                        break;
                    }
                    case 3: {
                        // Without a stored time no dialog or tracking happens, but the tip is
                        // still hidden below.
                        if (model.extra != null) {
                            MerchantHomeDialogs.showUpdateMealTimeDialog(
                                    mView.getContext(),
                                    mView.getScopeContext(),
                                    mView.getDialogController(),
                                    (Integer) model.extra);

                            MerchantTrackHelper.trackTimeoutNotificationClick();
                        }
                        mView.getPresenter().hideSuggestTurnaroundTime();
                        break;
                    }
                }
            }));
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        void setDataList(List<ErrorModel> list) {
            mList = list;
            // Replaces the whole list and redraws all rows; the presenter passes its
            // displayedErrors, which it swaps for a new list on each change.
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views once, looked up by id in the inflated row layout.
     */
    private static class MyHolder extends RecyclerView.ViewHolder {

        View mViewContent;
        View mLine;
        View mSpace;
        TextView mTvContent;
        TextView mTvSetting;
        TextView mTvSettingText;

        MyHolder(View view) {
            super(view);
            mViewContent = view.findViewById(R.id.merchant_cl_content);
            mLine = view.findViewById(R.id.merchant_view_line);
            mSpace = view.findViewById(R.id.merchant_view_space);
            mTvContent = view.findViewById(R.id.merchant_tv_content);
            mTvSetting = view.findViewById(R.id.merchant_custom_itv_setting);
            mTvSettingText = view.findViewById(R.id.merchant_tv_setting_text);
        }

    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is true, so the inflated layout is added to the parent here.
        return inflater.inflate(R.layout.merchant_component_home_tip, parent, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        adapter = new MyAdapter(this);
        mRv.setAdapter(adapter);
        // Vertical scrolling is turned off, so the tip list does not scroll by itself.
        mRv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Runs after the adapter is set, since the subscriptions started here end in showTips,
        // which calls the adapter.
        getPresenter().initErrors();
    }

    @Override
    void showTips(List<ErrorModel> list) {
        adapter.setDataList(list);
    }
}
