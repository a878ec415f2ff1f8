package com.selteza.wbmdtcl.Model;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class Dropdown {

    private static final String TAG = "Dropdown";
    /**
     * Any exception, such as one from a null spinner, is only logged. The spinner keeps its
     * previous adapter and the caller gets no signal.
     */
    public static void setAdapter(String[] arr, Spinner spinner, Context context){
        try{

            ArrayAdapter adapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item,
                    arr);
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource
                    (android.R.layout
                            .simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spinner.setAdapter(adapter);

        }catch (Exception ex){
            Log.e(TAG, "setAdapter: " + ex.getMessage());
        }

    }
}
