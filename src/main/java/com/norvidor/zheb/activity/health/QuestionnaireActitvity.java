/*
 * Menu of five survey sections for one family member. onCreate requires a FamilyExtra and finishes
 * at once without one; each button then opens its section screen, passing the same FamilyExtra on
 * under EXTRA_FAMILY. No network results are handled here.
 */
package com.norvidor.zheb.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class QuestionnaireActitvity extends YiBaoBaseActivity
{
    /**
     * Key used both to receive the member from the caller and to hand it on to every section
     * screen.
     */
    public static final String EXTRA_FAMILY = "family";
    private View mBtnGeneral;
    private View mBtnLivingHabits;
    private View mBtnDisease;
    private View mBtnMedical;
    private View mBtnDiet;
    private FamilyExtra mFamilyExtra;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("基础调查");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mBtnGeneral = findViewById(R.id.general_situation);
        mBtnLivingHabits = findViewById(R.id.living_habits);
        mBtnDisease = findViewById(R.id.disease_history);
        mBtnMedical = findViewById(R.id.medical_situation);
        mBtnDiet = findViewById(R.id.diet_situation);

        // All five buttons share this activity as click listener, and onClick tells them apart by
        // view identity.
        mBtnGeneral.setOnClickListener(this);
        mBtnLivingHabits.setOnClickListener(this);
        mBtnDisease.setOnClickListener(this);
        mBtnMedical.setOnClickListener(this);
        mBtnDiet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-if, but since the five views are distinct
        // at most one branch runs per click.
        if (v == mBtnGeneral) {
            Intent intent = new Intent(this, QuestionnaireGeneralSituationActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivity(intent);
        }

        if (v == mBtnLivingHabits) {
            Intent intent = new Intent(this, QuestionnaireLivingHabitsActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivity(intent);
        }

        if (v == mBtnDisease) {
            Intent intent = new Intent(this, QuestionnaireDiseaseHistoryActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivity(intent);
        }

        if (v == mBtnMedical) {
            Intent intent = new Intent(this, QuestionnaireMedicationActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivity(intent);
        }

        if (v == mBtnDiet) {
            Intent intent = new Intent(this, QuestionnaireDietActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // The member arrives as a Serializable extra under the same key it is later passed on
        // with.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without a member there is nothing to survey, so the page closes; returning here skips
        // setContentView.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_questionnaire);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {

    }
}
