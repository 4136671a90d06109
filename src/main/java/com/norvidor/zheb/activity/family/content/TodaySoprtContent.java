/*
 * Shows today's exercise summary in three rows, namely the current course plan, today's steps
 * against a target, and the first listed training, each with an action button and a done icon.
 * refreshSportTodayInfo posts a JbSportsTodayInfoRequest with an empty RequestEntity through
 * addRequest. When onDataResonse gets a matching result with ret_code 0, it hands the step
 * numbers, the plan and the trainings to the three handler methods, which set the texts, the
 * enabled state of each button and the done icons. The handlers also store mCurrentPlanInfo and
 * mTrainings, which onClick reads to choose a destination, so clicks made before the first
 * response take the no-plan and no-training paths.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.foreground.model.CurrentPlanInfo;
import com.norvidor.protocal.foreground.model.Trainings;
import com.norvidor.protocal.foreground.request.JbSportsTodayInfoRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

/**
 * @apiNote 今日运动
 */
public class TodaySoprtContent extends BaseViewContent {
    private TextView mTvCourseName;
    private TextView mTvCourseValue;
    private TextView mTvCourseFinish;
    private ImageView mIvCourseFinish;

    private TextView mTvTodayStep;
    private TextView mTvTodayTargetStep;
    private TextView mTvStepFinish;
    private ImageView mIvStepFinish;

    private TextView mTvTrainName;
    private TextView mTvTrainDuration;
    private TextView mTvTrainFinish;
    private ImageView mIvTrainFinish;

    /**
     * Last plan from a response, possibly null; read by onClick.
     */
    private CurrentPlanInfo mCurrentPlanInfo;
    /**
     * First training of the last response, or null when the list was empty or missing.
     */
    private Trainings mTrainings;

    public TodaySoprtContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_weight_manager_today_sport);
    }

    @Override
    public void initUI() {
        mTvCourseName = findViewById(R.id.tv_course_name);
        mTvCourseValue = findViewById(R.id.tv_course_value);
        mTvCourseFinish = findViewById(R.id.tv_course_finish);
        mIvCourseFinish = findViewById(R.id.iv_course_finish);

        mTvTodayStep = findViewById(R.id.tv_today_step);
        mTvTodayTargetStep = findViewById(R.id.tv_today_target_step);
        mTvStepFinish = findViewById(R.id.tv_step_finish);
        mIvStepFinish = findViewById(R.id.iv_step_finish);

        mTvTrainName = findViewById(R.id.tv_train_name);
        mTvTrainDuration = findViewById(R.id.tv_train_duration);
        mTvTrainFinish = findViewById(R.id.tv_train_finish);
        mIvTrainFinish = findViewById(R.id.iv_train_finish);

        // All three action buttons share this class as click listener; disabled buttons receive no
        // clicks.
        mTvCourseFinish.setOnClickListener(this);
        mTvStepFinish.setOnClickListener(this);
        mTvTrainFinish.setOnClickListener(this);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View v) {
        if (mTvCourseFinish == v) {
            // With no plan or a user_plan_id of 0, the button leads to plan creation.
            if (mCurrentPlanInfo == null || mCurrentPlanInfo.getUser_plan_id() == 0) {
                ActivityUtils.gotoFitnessCoach(getContext(),
                        ActivityUtils.FITNESS_ADDSCHEDULE);
            } else {
                // State 0 opens the course detail with both plan ids in the query; for ids 5 and 7
                // it ends "tbasePlanMainId=5&user_plan_id=7".
                if (mCurrentPlanInfo.getState() == 0) {
                    String url = ActivityUtils.FITNESS_MYCOURSE_DETAIL + "tbasePlanMainId" +
                            "=" + mCurrentPlanInfo.getTbasePlanMainId() +
                            "&user_plan_id=" + mCurrentPlanInfo.getUser_plan_id();
                    ActivityUtils.gotoFitnessCoach(getContext(), url);
                } else if (mCurrentPlanInfo.getState() == 31) {
                    ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_URL);
                }
            }
        } else if (mTvTrainFinish == v) {
            // With no training or a training id of 0, the button opens the training list;
            // otherwise it opens that training's detail with hot_in always true.
            if (mTrainings == null || mTrainings.getTrainingId() == 0) {
                ActivityUtils.gotoFitnessCoach(getContext(), ActivityUtils.FITNESS_HOT_LIST);
            } else {
                String url = ActivityUtils.FITNESS_HOTEXDETAIL + "hot_id=" +
                        mTrainings.getTrainingId() + "&hot_in=" + true;
                ActivityUtils.gotoFitnessCoach(getContext(), url);
            }
        } else if (mTvStepFinish == v) {
            // The step button opens an activity by name rather than by class.
            ActivityUtils.goToActivity("今日运动", getContext());
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        super.onDataResonse(result);
        if (result instanceof JbSportsTodayInfoRequest.Result) {
            JbSportsTodayInfoRequest.Result temp = (JbSportsTodayInfoRequest.Result) result;
            // A nonzero ret_code leaves all three rows and the stored plan and training unchanged.
            if (temp.ret_code == 0) {
                handlerStep(temp.getTodaySteps(), temp.getTargetSteps());
                handlerCurrentPlan(temp.getCurrentPlanInfo());
                handlerTrains(temp.getTrainingsList());
            }
        }
    }

    private void handlerCurrentPlan(CurrentPlanInfo data) {
        mCurrentPlanInfo = data;
        // Null plan or user_plan_id 0 shows the not-customized state and clears and hides the
        // course value.
        if (mCurrentPlanInfo == null || mCurrentPlanInfo.getUser_plan_id() == 0) {
            mTvCourseName.setText("未定制");
            mTvCourseValue.setText("");
            mTvCourseValue.setVisibility(View.GONE);
            mTvCourseFinish.setText("去定制");
            mTvCourseFinish.setEnabled(true);
            mIvCourseFinish.setVisibility(View.GONE);
        } else {
            // State 0 shows the plan name and day count with an enabled button.
            if (mCurrentPlanInfo.getState() == 0) {
                mTvCourseName.setText(mCurrentPlanInfo.getPurposeName());
                mTvCourseValue.setText("第" + mCurrentPlanInfo.getOver_days() + "天");
                mTvCourseValue.setVisibility(View.VISIBLE);
                mTvCourseFinish.setText("去完成");
                mTvCourseFinish.setEnabled(true);
                mIvCourseFinish.setVisibility(View.GONE);
            } else if (mCurrentPlanInfo.getState() == 9) {
                mTvCourseName.setText(mCurrentPlanInfo.getPurposeName());
                mTvCourseValue.setText("第" + mCurrentPlanInfo.getOver_days() + "天");
                mTvCourseValue.setVisibility(View.VISIBLE);
                mTvCourseFinish.setText("已完成");
                mTvCourseFinish.setEnabled(false);
                mIvCourseFinish.setVisibility(View.VISIBLE);
            } else if (mCurrentPlanInfo.getState() == 31) {
                mTvCourseName.setText("未定制");
                mTvCourseValue.setVisibility(View.GONE);
                mTvCourseFinish.setText("去定制");
                mTvCourseFinish.setEnabled(true);
                mIvCourseFinish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Completion uses a fixed 10000 rather than targetSteps, so 12000 steps against a 15000 target
     * still disables the button and shows the done icon.
     */
    private void handlerStep(int steps, int targetSteps) {
        mTvTodayStep.setText(String.valueOf(steps));
        if (steps >= 10000) {
            mTvStepFinish.setEnabled(false);
            mIvStepFinish.setVisibility(View.VISIBLE);
        } else {
            mTvStepFinish.setEnabled(true);
            mIvStepFinish.setVisibility(View.GONE);
        }
        // A zero or negative target is shown as 10000, so a target of 0 is displayed as "10000"
        // plus the suffix.
        if(targetSteps <= 0){
            targetSteps = 10000;
        }
        mTvTodayTargetStep.setText(targetSteps + "步数");
    }

    /**
     * Only the first training is shown and kept; a null or empty list resets the row to its
     * not-added state.
     */
    private void handlerTrains(List<Trainings> trainers) {
        if (trainers != null && trainers.size() > 0) {
            Trainings trainings = trainers.get(0);
            mTrainings = trainings;
            mTvTrainName.setText(trainings.getTrainingName());
            mTvTrainDuration.setText(TimeUtil.changeToTimeStrChina(trainings.getDuration()
                    * 1000));
            mTvTrainDuration.setVisibility(View.VISIBLE);
            mTvTrainFinish.setText("去完成");
            // State 1 disables the button and shows the done icon; any other state keeps it
            // enabled.
            if (trainings.getState() == 1) {
                mTvTrainFinish.setEnabled(false);
                mIvTrainFinish.setVisibility(View.VISIBLE);
            } else {
                mTvTrainFinish.setEnabled(true);
                mIvTrainFinish.setVisibility(View.GONE);
            }
        } else {
            // Clearing the stored training makes onClick open the training list.
            mTrainings = null;
            mTvTrainName.setText("未添加");
            mTvTrainDuration.setText("");
            mTvTrainDuration.setVisibility(View.GONE);
            mTvTrainFinish.setEnabled(true);
            mTvTrainFinish.setText("去添加");
            mIvTrainFinish.setVisibility(View.GONE);
        }
    }

    /**
     * Sends no parameters of its own, only an empty RequestEntity; the result is handled in
     * onDataResonse.
     */
    public void refreshSportTodayInfo() {
        JbSportsTodayInfoRequest request = new JbSportsTodayInfoRequest();
        RequestEntity entity = new RequestEntity();
        PostDataCreator<RequestEntity> postDataCreator =
                new PostDataCreator<RequestEntity>();
        addRequest(request, postDataCreator.getPostData(entity));
    }
}
