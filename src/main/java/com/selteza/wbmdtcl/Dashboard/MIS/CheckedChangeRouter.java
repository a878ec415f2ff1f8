/*
 * Forwards a check box's checked-state changes to the static handler of whichever screen the route
 * number selects, casting the owning activity to that screen's type.
 */
package com.selteza.wbmdtcl.Dashboard.MIS;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final int route;
    public final AppCompatActivity owner;

    public CheckedChangeRouter(final AppCompatActivity owner, final int route) {
        this.route = route;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Route 0 means CheckBedAvailability and every other value means SafeHomeAvailability, so
        // the owner must be of the matching class or the cast throws.
        switch (route) {
            case 0:
                CheckBedAvailability.invokeAvailableBedOnlyChanged((CheckBedAvailability) owner, compoundButton, b);
                break;
            default:
                SafeHomeAvailability.invokeAvailableBedOnlyChanged((SafeHomeAvailability) owner, compoundButton, b);
                break;
        }
    }
}
