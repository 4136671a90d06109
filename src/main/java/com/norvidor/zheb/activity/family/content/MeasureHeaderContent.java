/*
 * Builds the measurement page header: a horizontal family picker plus a device-specific
 * MeasureHeaderHandlerStrategy that shows the selected family's last measurement. initUI finds the
 * RecyclerView, and initManager then attaches the adapter before creating the strategy, because
 * the strategy reads the adapter from that RecyclerView. Picking a family, by tap or through
 * showFamilyList, pushes the adapter's selected family into the strategy, rebinds its views and
 * queries the last record. Header clicks come back from the strategy through the
 * OnHeadClickListener callbacks and open reminders, the add-family screen or the video callback.
 */
package com.norvidor.zheb.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.adapter.MeasureFamilyAdapter;
import com.norvidor.zheb.activity.home.logic.MeasureAssist;
import com.norvidor.zheb.activity.personal.MineRemindersActivity;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeasureHeaderContent extends BaseViewContent implements MeasureHeaderHandlerStrategy.OnHeadClickListener {
    /**
     * Request code checked in onActivityResult; an OK result for it reloads the family list with
     * no preselection.
     */
    public static final int REQUEST_HEIGHT = 35;
    private RecyclerView mRecyclerView;

    private MeasureFamilyAdapter mMeasureFamilyAdapter;

    private MeasureHeaderHandlerStrategy mHandlerStrategy;
    private OnFamilyChangedListener mOnFamilyChangedListener;
    private OnPlayVideo mShowVideoPlay;
    public MeasureHeaderContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_header_info);
    }

    @Override
    public void initState() {
    }

    @Override
    public void update(Object item) {

    }

    @Override
    public void initUI() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_families);
    }

    /**
     * Types not matched below fall back to the weight handler. mRecyclerView must already have its
     * adapter, since the handler constructor reads it.
     */
    private MeasureHeaderHandlerStrategy createStrategy() {
        DeviceType type = MeasureAssist.getDeviceType(getContext());
        if (type == DeviceType.FAT_SCALE) { // 体脂秤
            return new WeightHeaderHandler(getContext(), mRecyclerView);
        } else if (type == DeviceType.BLOOD_PRESSURE) { // 血压
            return new BloodpressureHeadHandler(getContext(), mRecyclerView);
        } else if (type == DeviceType.BLOOD_SUGAR) {// 血糖
            return new BloodSugarHeadHandler(getContext(), mRecyclerView);
        } else if (type == DeviceType.URIC_ACID) {// 尿酸
            return new UricHeaderHandler(getContext(), mRecyclerView);
        }

        return new WeightHeaderHandler(getContext(), mRecyclerView);
    }

    /**
     * Produces the "measure_type" extra for the reminder screen. Unlike createStrategy there is no
     * fallback: any other device type throws, so showReminderList fails for such a type.
     */
    private int getMeasureType(DeviceType type) {
        if (type == DeviceType.FAT_SCALE) { // 体脂秤
            return 1;
        } else if (type == DeviceType.BLOOD_PRESSURE) { // 血压
            return 3;
        } else if (type == DeviceType.BLOOD_SUGAR) {// 血糖
            return 4;
        } else if (type == DeviceType.URIC_ACID) {// 尿酸
            return 5;
        }

        throw new RuntimeException("no such measure type");
    }

    @Override
    public void initManager() {

        // The adapter must be set here, before createStrategy at the end of this method, because
        // the strategy constructor fetches it from the RecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMeasureFamilyAdapter = new MeasureFamilyAdapter(mRequestManager);
        mRecyclerView.setAdapter(mMeasureFamilyAdapter);
        // On a tap the listener is told first, then the strategy is given the adapter's selected
        // family and re-queries.
        mMeasureFamilyAdapter.setOnItemClickListener(new MeasureFamilyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FamilyExtra family, int index) {
                if (mOnFamilyChangedListener != null) {
                    mOnFamilyChangedListener.onFamilyChanged();
                }
                refreshLastMeasure();
            }
        });

        mHandlerStrategy = createStrategy();
        mHandlerStrategy.setOnClickListener(this);
        // Binds the header views, shows the empty initial result and applies the device style
        // before any family is loaded.
        mHandlerStrategy.showLastMeasureView(getView());

        // Null means no preselection, no refresh and no listener call.
        showFamilyList(null);
    }

    /**
     * The list is the current family including the user, followed by converted families. Matching
     * uses Objects.equals on family_id, so the first equal id wins and two null ids also count as
     * equal.
     */
    public void showFamilyList(FamilyExtra family) {
        List<FamilyExtra> list = new ArrayList<>();
        list.addAll(FcFamilyListHelper.getInstance().getFamilyExtraIncludeMySelf());
        list.addAll(FamilyListHelper.getInstance().getConvertFamily(false));

        // 选中传入的家人
        boolean selected = false;
        if (family != null) {
            int count = list.size();
            for (int i = 0; i < count; i++) {
                if (Objects.equals(list.get(i).family_id, family.family_id)) {
                    // The selection index is set here; the last measure is refreshed after
                    // resetList swaps in the new list, so the strategy reads the selected family
                    // from the new list.
                    mMeasureFamilyAdapter.setSelectedIndex(i);
                    selected = true;
                    break;
                }
            }
        }

        // resetList runs after the index is set; the refresh comes after it so that
        // getSelectedFamily reads from the new list.
        mMeasureFamilyAdapter.resetList(list);
        if (selected) {
            refreshLastMeasure();
        }
        // Reworks the strip width and cover images for the new item count.
        mHandlerStrategy.updateFamilyListLayout();

        if (family != null) {
            // 滚动到选中的位置
            int index = mMeasureFamilyAdapter.getSelectedIndex();
            if (index != 0 && index < mMeasureFamilyAdapter.getItemCount() - 1) {
                index++;
            }
            mRecyclerView.scrollToPosition(index);
        }

        // Fires whenever a family was passed, even if no entry matched it.
        if (family != null && mOnFamilyChangedListener != null) {
            mOnFamilyChangedListener.onFamilyChanged();
        }
    }

    public void setShowVideoPlay(OnPlayVideo onPlayVideo) {
        mShowVideoPlay = onPlayVideo;
    }

    public void onUnsteadyValue(double value, boolean isOnlyWeight) {
        mHandlerStrategy.onUnsteadyValue(value, isOnlyWeight);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_HEIGHT: {
                    showFamilyList(null);
                }
                break;

            }
        }
        // Every result reaches the strategy, whatever the request code or result code.
        mHandlerStrategy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: the family is set first, the views are rebound and reset to the empty result,
     * and then the query fills them.
     */
    public void refreshLastMeasure() {
        mHandlerStrategy.setFamilyExtra(mMeasureFamilyAdapter.getSelectedFamily());
        mHandlerStrategy.showLastMeasureView(getView());
        mHandlerStrategy.queryLastRecord();
    }

    /**
     * Intentionally empty; header clicks arrive through the strategy's OnHeadClickListener
     * methods.
     */
    @Override
    public void onClick(View v) {
    }


    @Override
    public void showVideoPlay() {
        if (mShowVideoPlay != null)
            mShowVideoPlay.showVideoPlay(true);
    }

    @Override
    public void addFamily() {
        Intent intent = new Intent(getContext(), AddFamilySelectedListActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void showReminderList() {
        Intent intent = new Intent(getContext(), MineRemindersActivity.class);
        // Throws if the current device type has no measure type mapping.
        intent.putExtra("measure_type", getMeasureType(MeasureAssist.getDeviceType(getContext())));
        getContext().startActivity(intent);
    }

    public FamilyExtra getSelectedFamily() {
        return mMeasureFamilyAdapter.getSelectedFamily();
    }

    public void setOnFamilyChangedListener(OnFamilyChangedListener onFamilyChangedListener) {
        mOnFamilyChangedListener = onFamilyChangedListener;
    }

    public void showLastMeasureResult(Object r, String time) {
        mHandlerStrategy.showLastMeasureResult(r, time);
    }

    public interface OnFamilyChangedListener {
        void onFamilyChanged();
    }

    public interface OnPlayVideo {
        void showVideoPlay(boolean showHint);
    }
}
