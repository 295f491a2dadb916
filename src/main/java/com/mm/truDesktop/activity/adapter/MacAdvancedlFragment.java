/*
 * Shows and edits the advanced settings of the connection that the host MainConfigurationActivity
 * has selected: colour model, view-only mode, hextile preference and forced full screen. onAttach
 * stores the host. onCreateView inflates and binds the views, fills the colour spinner, then
 * copies the selected ConnectionBean into the widgets. updateSelectedFromView goes the other way
 * and writes the widget state into a bean the caller passes in. The spinner lists
 * COLORMODEL.values() in order, so a constant's array index is also its spinner position.
 */
package com.mm.truDesktop.activity.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.color.COLORMODEL;
import com.mm.truDesktop.db.ConnectionBean;

public class MacAdvancedlFragment extends Fragment {

    @BindView(R.id.colorformat)
    Spinner colorSpinner;

    @BindView(R.id.checkboxViewOnly)
    CheckBox checkboxViewOnly;

    @BindView(R.id.checkboxPreferHextile)
    CheckBox checkboxPreferHextile;

    @BindView(R.id.fullscreenSwitch)
    Switch fullScreenSwitch;

    /**
     * Host activity, set in onAttach. updateViewFromSelected reads the selected connection through
     * it, and the fragment lifecycle runs onAttach before onCreateView, so it is set by the time
     * the views are filled.
     */
    private MainConfigurationActivity mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mac_config_advanced_fragment, container, false);
        ButterKnife.bind(this, view);
        // The adapter must exist before updateViewFromSelected calls setSelection, or the chosen
        // index would have no item to select.
        initializeColoeModel();
        updateViewFromSelected();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    public void updateViewFromSelected()
    {
        ConnectionBean mConnection = mCallback.getSelected();
        if (mConnection == null) return;
        
        // valueOf throws IllegalArgumentException if the stored name matches no constant. The loop
        // finds that constant's index: for example, the third constant gives i = 2, which is also
        // its spinner row because the adapter was built from the same values() order.
        COLORMODEL colorModel  = COLORMODEL.valueOf(mConnection.getColorModel());
        COLORMODEL colorModels[] = COLORMODEL.values();
        for(int i=0;i<colorModels.length;i++){
            if(colorModels[i] == colorModel){
                colorSpinner.setSelection(i);
                break;
            }
        }
        checkboxViewOnly.setChecked(mConnection.getViewOnly());
        // 5 is the hextile encoding
        checkboxPreferHextile.setChecked(mConnection.getPrefEncoding() == 5);
        // Any nonzero stored value turns the switch on, and a save writes back only 1 or 0.
        fullScreenSwitch.setChecked(mConnection.getForceFull() != 0L);
    }

    private void initializeColoeModel(){
        COLORMODEL colorModels[] = COLORMODEL.values();
        ArrayAdapter<COLORMODEL> dropdownValues;
        dropdownValues = new ArrayAdapter<>(getContext(),
                R.layout.connection_list_entry, colorModels);
        colorSpinner.setAdapter(dropdownValues);
        // Row 0 is a default that updateViewFromSelected replaces whenever a connection is
        // selected.
        colorSpinner.setSelection(0);
    }

    public void updateSelectedFromView(ConnectionBean connection)
    {
        connection.setColorModel(((COLORMODEL) colorSpinner.getSelectedItem()).nameString());
        connection.setViewOnly(checkboxViewOnly.isChecked());
        // Only 5 or 7 is ever written. A stored encoding other than 5 shows as unchecked and
        // becomes 7 after the next save.
        if (checkboxPreferHextile.isChecked())
            connection.setPrefEncoding(5);
        else
            connection.setPrefEncoding(7);
        connection.setForceFull(fullScreenSwitch.isChecked() ? 1L : 0L);
    }
}
