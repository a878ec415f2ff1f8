/*
 * Routes a radio group's checked-change event to a static handler on one of seven screens, passing
 * the group and the new checked id along with the stored activity. Kinds 0 and 1 handle the
 * search-type choice on the two dashboards, and kinds 2 to 5 handle the local body type on the
 * four screens in the MIS package. Any other value goes to the e-challan verification screen.
 */
package com.selteza.wbmdtcl.Dashboard;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.selteza.wbmdtcl.Dashboard.MIS.AmbulanceProviderContactDetails;
import com.selteza.wbmdtcl.Dashboard.MIS.BurialCremation;
import com.selteza.wbmdtcl.Dashboard.MIS.HearseVan;
import com.selteza.wbmdtcl.Dashboard.MIS.RIP;
import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.VerifyeChallan;

// Forwards radio group changes to the activity selected by kind.
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AppCompatActivity activity;
    public final int kind;

    public RadioCheckedListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The stored activity must be of the class that kind selects. For example, kind 3 casts it
        // to BurialCremation, and an activity of any other class throws ClassCastException before
        // the handler runs.
        switch (kind) {
            case 0:
                DashboardPublicUserChallanVerification.onSearchTypeChanged((DashboardPublicUserChallanVerification) activity, group, checkedId);
                break;
            case 1:
                DashboardScannerUser.onSearchTypeChanged((DashboardScannerUser) activity, group, checkedId);
                break;
            case 2:
                AmbulanceProviderContactDetails.handleLocalBodyTypeChecked((AmbulanceProviderContactDetails) activity, group, checkedId);
                break;
            case 3:
                BurialCremation.onLocalBodyTypeChecked((BurialCremation) activity, group, checkedId);
                break;
            case 4:
                HearseVan.onLocalBodyTypeChecked((HearseVan) activity, group, checkedId);
                break;
            case 5:
                RIP.onLocalBodyTypeChecked((RIP) activity, group, checkedId);
                break;
            default:
                VerifyeChallan.handleRadioChecked((VerifyeChallan) activity, group, checkedId);
                break;
        }
    }
}
