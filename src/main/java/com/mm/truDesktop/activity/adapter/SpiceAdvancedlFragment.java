/*
 * Shows and edits the advanced display and sound settings of the connection that the hosting
 * MainConfigurationActivity holds as selected. updateViewFromSelected copies the bean into the
 * resolution spinner, the size fields and the sound checkbox. updateSelectedFromView copies them
 * back into a bean that the caller passes. Resolution type 3 is the only type that shows and
 * enables the custom width and height fields, and setRemoteWidthAndHeight applies this from the
 * selected bean's type. Picking a spinner item writes the position straight into the selected
 * bean, so the type changes there before any updateSelectedFromView call.
 */
package com.mm.truDesktop.activity.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

public class SpiceAdvancedlFragment extends Fragment {

    /**
     * Host activity, set in onAttach. Every read and write of the selected connection in this
     * fragment goes through it, so it must be set before the view methods run.
     */
    private MainConfigurationActivity mCallback;

    @BindView(R.id.checkboxEnableSound)
    CheckBox checkboxEnableSound;
    @BindView(R.id.screen_row_height_width)
    TableRow screenRowHeightWidth;


    @BindView(R.id.spinnerSpiceGeometry)
    Spinner spinnerSpiceGeometry;
    
    @BindView(R.id.spiceWidth)
    EditText spiceWidth;

    @BindView(R.id.spiceHeight)
    EditText spiceHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result = inflater.inflate(R.layout.spice_config_advanced_fragment, container, false);
        // Binds the annotated fields to views inside the inflated layout. updateViewFromSelected
        // uses those fields, so binding has to come first. onAttach runs before onCreateView, so
        // mCallback is already set here.
        ButterKnife.bind(this, result);

        // Refills the widgets from the selected connection each time the view is created.
        updateViewFromSelected();

        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    public void updateViewFromSelected() {

        ConnectionBean connectionBean = mCallback.getSelected();
        // With no selected connection, the widgets keep their layout defaults.
        if (connectionBean == null) return;

        // The spinner position doubles as the stored resolution type, so type N selects item N.
        spinnerSpiceGeometry.setSelection(connectionBean.getRdpResType());
        spiceWidth.setText(Integer.toString(connectionBean.getRdpWidth()));
        spiceHeight.setText(Integer.toString(connectionBean.getRdpHeight()));
        if (connectionBean.getRdpResType() == 3) {
            screenRowHeightWidth.setVisibility(View.VISIBLE);
        } else {
            screenRowHeightWidth.setVisibility(View.GONE);
        }
        // For any type other than 3 this empties the width and height text set just above.
        setRemoteWidthAndHeight();

        checkboxEnableSound.setChecked(connectionBean.getEnableSound());
    }

    public void updateSelectedFromView(ConnectionBean connectionBean) {

        // The item position is stored as the type. For example, item 3 becomes type 3, which is
        // the only case where the size fields are parsed.
        connectionBean.setRdpResType(spinnerSpiceGeometry.getSelectedItemPosition());

        // Resolution type 3 uses the custom width and height fields
        if (connectionBean.getRdpResType() == 3) {
            try{
                // Width is parsed before height. Texts "1280" and "720" give 1280x720. If the
                // width text is not a number, neither value changes. If only the height fails, the
                // new width is kept and the old height stays.
                connectionBean.setRdpWidth(Integer.parseInt(spiceWidth.getText().toString()));
                connectionBean.setRdpHeight(Integer.parseInt(spiceHeight.getText().toString()));
            }catch (NumberFormatException e){

            }
        }

        connectionBean.setEnableSound(checkboxEnableSound.isChecked());
    }

    @OnItemSelected(R.id.spinnerSpiceGeometry)
    void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        onDimentionTypeSelected(parent, view, position, id);
    }

    private void onDimentionTypeSelected(AdapterView<?> parent, View view, int position, long id) {

        // Writes into the activity's selected bean rather than a bean passed in, so the choice
        // lands there at once. setRemoteWidthAndHeight then reads it back.
        mCallback.getSelected().setRdpResType(position);

        setRemoteWidthAndHeight();

    }

    private void setRemoteWidthAndHeight(){
        // Reads the type from the selected bean, so callers must store the type there first, as
        // onDimentionTypeSelected does. Because the text is cleared for other types, a later
        // switch back to type 3 starts with empty size fields.
        if (mCallback.getSelected().getRdpResType() != 3) {
            spiceWidth.setEnabled(false);
            spiceHeight.setEnabled(false);
            spiceWidth.setText("");
            spiceHeight.setText("");
            screenRowHeightWidth.setVisibility(View.GONE);
        } else {
            spiceWidth.setEnabled(true);
            spiceHeight.setEnabled(true);
            screenRowHeightWidth.setVisibility(View.VISIBLE);
        }
    }
}
