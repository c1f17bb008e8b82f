/*
 * Collects a complaint form of eight text fields plus two option indexes and posts it to the
 * /complaint/add endpoint. Field views are injected by the binding class. Tapping either date
 * field hides the keyboard and opens a date picker that writes the chosen date back into that
 * field. The commit button validates the fields, builds the parameter map and sends it through
 * NetworkUtils. The BaseActivity hooks supply the layout and load the two option arrays, and the
 * request callbacks restore the button and loading view and close the screen after a successful
 * response.
 */
package com.priralio.qcappdiagnose.activity.yhts;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 功能：---- 用户投诉
 */
public class YhtsActivity extends BaseActivity {
    /**
     * Injected by the binding class when it is constructed; these fields are null before binding
     * and after unbind, so read them only while the activity is bound.
     */
    @BindView(R.id.et_customerName)
    EditText customerName;
    @BindView(R.id.et_customerPhone)
    EditText customerPhone;
    @BindView(R.id.et_customerAddress)
    EditText customerAddress;
    @BindView(R.id.et_engineFactory)
    EditText engineFactory;
    @BindView(R.id.et_bodyNumber)
    EditText bodyNumber;
    @BindView(R.id.et_purchaseDate)
    EditText purchaseDate;
    @BindView(R.id.et_failureDate)
    EditText failureDate;
    @BindView(R.id.et_complaintContent)
    EditText complaintContent;
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    @BindView(R.id.commit)
    public SuperButton commit;

    /**
     * Filled in initData from a string array resource; requirementSelectOption is a zero-based
     * position into it.
     */
    private String[] requirementOptions;
    /**
     * Zero-based index; commit sends it plus one, so the default 0 is posted as requirement 1.
     */
    private int requirementSelectOption = 0;

    private String[] problemDegreeOptions;
    private int problemDegreeSelectOption = 0;

    /**
     * Trims every field and stops with a toast if any of the eight is empty, so whitespace-only
     * input counts as missing. Otherwise it builds the map, switches the button and loading view
     * into the request state through beforeRequestStatus, and posts.
     */
    @OnClick(R.id.commit)
    public void commit() {
        String customerNameV = this.customerName.getText().toString().trim();
        String customerPhoneV = this.customerPhone.getText().toString().trim();
        String customerAddressV = this.customerAddress.getText().toString().trim();
        String engineFactoryV = this.engineFactory.getText().toString().trim();
        String bodyNumberV = this.bodyNumber.getText().toString().trim();
        String purchaseDateV = this.purchaseDate.getText().toString().trim();
        String failureDateV = this.failureDate.getText().toString().trim();
        String complaintContentV = this.complaintContent.getText().toString().trim();

        if (EmptyUtils.isEmpty(customerNameV,customerPhoneV,customerAddressV,
                engineFactoryV,bodyNumberV,purchaseDateV,failureDateV,complaintContentV)) {
            XToastUtils.toast(this, R.string.improve_information);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("customerName", customerNameV);
        params.put("customerPhone", customerPhoneV);
        params.put("customerAddress",customerAddressV);
        params.put("engineFactory",engineFactoryV);
        params.put("bodyNumber",bodyNumberV);
        params.put("purchaseDate",purchaseDateV);
        params.put("failureDate",failureDateV);
        // Both option indexes are shifted by one, so array position 0 is sent as 1 and position 2
        // as 3.
        params.put("requirement",requirementSelectOption + 1);
        params.put("problemDegree",problemDegreeSelectOption + 1);
        params.put("complaintContent",complaintContentV);

        beforeRequestStatus(commit, loading);

        NetworkUtils.basePost("/complaint/add", params,new NetworkUtils.OnRequestCall(){

            @Override
            public void onSuccess(String jsonObject) throws JSONException {

                // resParse decides whether the response counts as success; on false the callback
                // returns without the success toast and without finishing, so the form stays open.
                if (!resParse(jsonObject)) {
                    return;
                }

                XToastUtils.toast(YhtsActivity.this, getString(R.string.commit_success));

                // Closes the form only after a response that passed resParse.
                finish();
            }

            @Override
            public void onError(ApiException e) {

                // Restores the button and loading view before showing the request error's message.
                afterRequestStatus(commit, loading);

                XToastUtils.toast(YhtsActivity.this, e.getMessage());
            }

            @Override
            public void onEnd() {

                afterRequestStatus(commit, loading);
            }
        });

    }

    /**
     * Tapping the date field opens a picker instead of taking typed input; the keyboard is hidden
     * first so it is not left open behind the dialog.
     */
    @OnClick(R.id.et_purchaseDate)
    public void purchaseDate() {
        hideKeyboard(this);
        showDatePicker(purchaseDate);
    }

    @OnClick(R.id.et_failureDate)
    public void failureDate() {
        hideKeyboard(this);
        showDatePicker(failureDate);
    }

    /**
     * Copies the parameter into a final local for the anonymous listener. Each call builds a new
     * picker, and the selected date is formatted with the yyyyMMdd pattern from DateUtils,
     * replacing the field's text.
     */
    private void showDatePicker(EditText editText) {
        final EditText finalEditText = editText;
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {//选中事件回调
                finalEditText.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
            }
        })
                .setTitleText("日期选择")
                .build()
                .show();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // Loaded here from resource arrays; the shown code sends only the select indexes, not the
        // text from these arrays.
        this.requirementOptions = getResources().getStringArray(R.array.requirements);
        this.problemDegreeOptions = getResources().getStringArray(R.array.problemDegree);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_yhts;
    }

    @Override
    public void widgetClick(View v) {

    }
}
