/*
 * Connects EnterpriseJobDetailActivity's @BindView fields to views found by id. On unbind it sets
 * them back to null. One constructor searches the activity's window decor view, and the other
 * searches any given root view.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterpriseJobDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which activity's fields to clear. Null means the bindings were already
     * cleared.
     */
    private EnterpriseJobDetailActivity target;

    @UiThread
    public EnterpriseJobDetailActivity_ViewBinding(EnterpriseJobDetailActivity target) {
        // Uses the whole window's decor view as the search root, so the content layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseJobDetailActivity_ViewBinding(EnterpriseJobDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error.
        target.layoutCompanyInfo = Utils.findRequiredViewAsType(source, R.id.layout_company_info, "field 'layoutCompanyInfo'", ConstraintLayout.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'tvChat'", TextView.class);
        target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.bt_deliver, "field 'tvDeliver'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
        target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
        target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
        target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
        target.tvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'tvJobEducation'", TextView.class);
        target.tvJobExperience = Utils.findRequiredViewAsType(source, R.id.tv_job_experience, "field 'tvJobExperience'", TextView.class);
        target.tvJobBrief = Utils.findRequiredViewAsType(source, R.id.tv_job_brief, "field 'tvJobBrief'", TextView.class);
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyScope = Utils.findRequiredViewAsType(source, R.id.tv_company_scope, "field 'tvCompanyScope'", TextView.class);
        target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
        target.tvCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.tv_company_business, "field 'tvCompanyBusiness'", TextView.class);
        target.tvJobAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_job_address_info, "field 'tvJobAddressInfo'", TextView.class);
        // The divider is bound as a plain View because the activity only toggles its visibility.
        target.line = Utils.findRequiredView(source, R.id.line_02, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseJobDetailActivity target = this.target;
        // A second unbind fails here instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding instance counts as spent.
        this.target = null;

        // Dropping every view reference lets the views be collected while the activity object
        // itself may still be held.
        target.layoutCompanyInfo = null;
        target.tvChat = null;
        target.tvDeliver = null;
        target.tvJobName = null;
        target.tvJobSalary = null;
        target.tvJobType = null;
        target.tvJobAddress = null;
        target.tvJobEducation = null;
        target.tvJobExperience = null;
        target.tvJobBrief = null;
        target.ivCompanyLogo = null;
        target.tvCompanyName = null;
        target.tvCompanyScope = null;
        target.tvCompanyType = null;
        target.tvCompanyBusiness = null;
        target.tvJobAddressInfo = null;
        target.line = null;
    }
}
