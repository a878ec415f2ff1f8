/*
 * Turns two parallel string arrays into spinner rows: row i shows codes[i] in the ID view and
 * descriptions[i] in the ID_Desc view, with the count taken from codes.
 */
package com.selteza.wbmdtcl.Dashboard.MIS.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selteza.wbmdtcl.R;

public class CustomSpinnerAdapter extends BaseAdapter {
    public final String[] codes;
    public final String[] descriptions;
    public final LayoutInflater inflter;

    public CustomSpinnerAdapter(Context applicationContext, String[] codes,String[] descriptions) {
        this.codes = codes;
        this.descriptions = descriptions;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The count comes from codes alone, so descriptions must be at least as long, or getView
        // throws ArrayIndexOutOfBoundsException for the missing index.
        return codes.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is ignored and a new row is inflated on every call, with no parent
        // attached.
        view = inflter.inflate(R.layout.custom_spinner_items, null);
        TextView id = (TextView) view.findViewById(R.id.ID);
        TextView id_desc=(TextView)view.findViewById(R.id.ID_Desc);
        id.setText(codes[i]);
        id_desc.setText(descriptions[i]);

        return view;
    }
}
