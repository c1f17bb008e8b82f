/*
 * Screen for filling in and submitting a service report for approval. Pickers, dialogs and a
 * user-selection dialog write their results into the bound text fields: a date picker, option
 * pickers for purpose and trouble, an address dialog and a recipient dialog. commit() reads all
 * fields, refuses to continue while no recipient is chosen or a required field is empty, asks for
 * confirmation and then posts the values to /sso/report/create. The activity finishes only when
 * the response passes resParse. initView creates the two dialog helpers and initData loads the
 * option arrays, and the click handlers depend on both.
 */
package com.priralio.qcappdiagnose.activity.order;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.permissions.Permissions;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.DialogUtils;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowPcaBottomDialog;
import com.priralio.qcappdiagnose.framework.views.diaglog.ShowUsersDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.strategy.InputInfo;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

public class SsoCreateActivity extends BaseActivity {

    @BindView(R.id.et_customerName)
    public EditText etCustomerName;
    @BindView(R.id.et_customerPhone)
    public EditText etCustomerPhone;
    @BindView(R.id.et_customer_address)
    public EditText etCustomerAddress;
    @BindView(R.id.et_oem_brand)
    public EditText etOemBrand;
    @BindView(R.id.et_cylinderBlockNumber)
    public EditText etCylinderBlockNumber;
    @BindView(R.id.et_supply_number)
    public EditText etSupplyNumber;
    @BindView(R.id.et_purpose)
    public EditText etPurpose;
    @BindView(R.id.et_purchaseDate)
    public EditText etPurchaseDate;
    @BindView(R.id.et_failureDate)
    public EditText etFailureDate;
    @BindView(R.id.et_dashboardMileage)
    public EditText etDashboardMileage;
    @BindView(R.id.et_outDistance)
    public EditText etOutDistance;
    @BindView(R.id.et_troubleDes)
    public EditText etTroubleDes;
    @BindView(R.id.et_applyContent)
    public EditText etApplyContent;
    @BindView(R.id.et_declarer)
    public EditText etDeclarer;
    @BindView(R.id.et_remarks)
    public EditText etRemarks;
    @BindView(R.id.et_targetUser)
    public EditText etTargetUser;
    @BindView(R.id.et_trip_cost)
    public EditText etTripCost;
    @BindView(R.id.et_hourly_rate)
    public EditText etHourlyRate;
    @BindView(R.id.et_accessories)
    public EditText etAccessories;
    @BindView(R.id.et_other_cost)
    public EditText etOtherCost;
    @BindView(R.id.commit)
    public SuperButton commit;

    /**
     * String arrays loaded from resources in initData; the option pickers show them and index into
     * them with the selected position.
     */
    private String[] purposeOptions;
    private String[] troubleOptions;
    /**
     * Last confirmed picker positions, starting at the first entry; each picker reopens at its
     * stored position.
     */
    private int purposeSelectOption = 0;
    private int troubleSelectOption = 0;

    /**
     * Stays null until a user is picked in the recipient dialog; commit() stops with a toast while
     * it is null.
     */
    Long selectUserId = null;  // 任务接收人ID
    @BindView(R.id.loading)
    public MiniLoadingView loading;
    /**
     * Created in initView; the address and recipient click handlers call methods on these
     * instances.
     */
    ShowPcaBottomDialog showPcaBottomDialog;
    ShowUsersDialog usersDialog;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showPcaBottomDialog=new ShowPcaBottomDialog();
        usersDialog = new ShowUsersDialog();
    }

    @Override
    protected void initData() {
        purposeOptions = ResUtils.getStringArray(R.array.purpose);
        troubleOptions = ResUtils.getStringArray(R.array.troubles);
        // Fetched when the screen's data is set up, independent of the recipient dialog, which
        // issues its own request.
        getStationYwy();
    }

    /**
     * Issues a GET to the station user endpoint; on success the body is only written to the debug
     * log, and on failure a toast reports that the user information could not be loaded.
     */
    private void getStationYwy(){

        NetworkUtils.baseGet("/sso/report/stationywy", new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d(TAG,response);

            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.toast("服务错误,获取业务员信息失败");
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Fills several fields with fixed sample text and random numbers; each cost field gets
     * nextInt(2000) * 0.13 appended to an empty string, so a draw of 100 yields the text "13.0".
     */
    private void setTestData() {
        etCustomerName.setText("张三");
        etCustomerPhone.setText("13800000000");
        etCustomerAddress.setText("某省-某市-某区-某街道");
        etCylinderBlockNumber.setText("Q210399130G");
        etSupplyNumber.setText("C05-251");
        etApplyContent.setText("申请内容"+new Random().nextInt(100));
        etRemarks.setText("备注"+new Random().nextInt(500));
        etTripCost.setText(""+new Random().nextInt(2000) * 0.13);
        etHourlyRate.setText(""+new Random().nextInt(2000) * 0.13);
        etAccessories.setText(""+new Random().nextInt(2000) * 0.13);
        etOtherCost.setText(""+new Random().nextInt(2000) * 0.13);
    }

    @OnClick(R.id.et_targetUser)
    public void targetUserSelect() {

        // The first matching permission decides the endpoint that lists users. With neither
        // permission nothing opens, selectUserId stays null and commit() will refuse to submit.
        if(Permissions.hasPerm("app:fwgl:ssoywycreate")){
            usersDialog.BottomDialog(SsoCreateActivity.this, "/sso/report/roleTypeUser/common", new ShowUsersDialog.CallBack() {
                @Override
                public void result(long userId, String value) {
                    // Both branches store the display text and the id together, so the name shown
                    // and the id sent in commit() always come from the same pick.
                    etTargetUser.setText(value);
                    selectUserId = userId;
                }
            });
        }else if(Permissions.hasPerm("app:fwgl:ssocreate")){
            usersDialog.BottomDialog(SsoCreateActivity.this, "/sso/report/stationywy", new ShowUsersDialog.CallBack() {
                @Override
                public void result(long userId, String value) {
                    etTargetUser.setText(value);
                    selectUserId = userId;
                }
            });
        }



    }


    // 提交订单信息
    @OnClick(R.id.commit)
    public void commit() {
        // Checked before any field is read, so a missing recipient is reported even when other
        // fields are also empty.
        if (selectUserId == null){
            ToastUtils.toast("请选择接收人");
            return;
        }
        String customerName = etCustomerName.getText().toString().trim();
        String customerPhone = etCustomerPhone.getText().toString().trim();
        String customerAddress = etCustomerAddress.getText().toString().trim();
        String oemBrand = etOemBrand.getText().toString().trim();
        String cylinderBlockNumber = etCylinderBlockNumber.getText().toString().trim();
        String supplyNumber = etSupplyNumber.getText().toString().trim();
        String purpose = etPurpose.getText().toString().trim();
        String purchaseDate = etPurchaseDate.getText().toString().trim();
        String failureDate = etFailureDate.getText().toString().trim();
        String dashboardMileage = etDashboardMileage.getText().toString().trim();
        String outDistance = etOutDistance.getText().toString().trim();
        String troubleDes = etTroubleDes.getText().toString().trim();
        String applyContent = etApplyContent.getText().toString().trim();
        String declarer = etDeclarer.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();
        String tripCost = etTripCost.getText().toString().trim();
        String hourlyRate = etHourlyRate.getText().toString().trim();
        String accessories = etAccessories.getText().toString().trim();
        String otherCost = etOtherCost.getText().toString().trim();
        String targetUser = etTargetUser.getText().toString().trim();

        // Only these fourteen values are mandatory; remarks, the four cost fields and the
        // recipient name may be empty. Trimming first means a field holding only spaces counts as
        // empty.
        if (EmptyUtils.isEmpty(customerName, customerPhone, customerAddress, oemBrand, cylinderBlockNumber,
                supplyNumber, purpose, purchaseDate, failureDate, dashboardMileage, outDistance, troubleDes, applyContent, declarer)) {
            XToastUtils.toast(R.string.improve_required_information);
            return;
        }
        // LinkedHashMap keeps the insertion order, so the request parameters are built in the
        // order written below.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("customerName", customerName);
        map.put("customerPhone", customerPhone);
        map.put("customerAddress", customerAddress);
        map.put("oemBrand", oemBrand);
        map.put("cylinderBlockNumber", cylinderBlockNumber);
        map.put("supplyNumber", supplyNumber);
        map.put("purpose", purpose);
        map.put("purchaseDate", purchaseDate);
        map.put("failureDate", failureDate);
        map.put("dashboardMileage", dashboardMileage);
        map.put("outDistance", outDistance);
        map.put("troubledes", troubleDes);
        map.put("applyContent", applyContent);
        map.put("declarer", declarer);
        map.put("remarks", remarks);
        map.put("tripCost", tripCost);
        map.put("hourlyRate", hourlyRate);
        map.put("accessories", accessories);
        map.put("otherCost", otherCost);
        // Sends the numeric id from the dialog alongside the trimmed display name from the field.
        map.put("targetUid",selectUserId);
        map.put("targetUname",targetUser);


        // The request is sent only after the user confirms in this dialog; dismissing it any other
        // way leaves the form untouched.
        DialogUtils.showSimpleTipDialog(SsoCreateActivity.this, "请再次确认所填信息及接收人信息是否正确,继续操作点击'确定',需要重新确认信息点击'否'!", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                // Switches the commit button and loading view into the busy state, and onEnd
                // switches them back.
                beforeRequestStatus(commit, loading);
                NetworkUtils.basePost("/sso/report/create", map, new NetworkUtils.OnRequestCall() {
                    @Override
                    public void onSuccess(String response) throws JSONException {
                        // When resParse rejects the response, the method returns before the
                        // success toast, so the activity stays open with the entered data.
                        if (!resParse(response)) {
                            return;
                        }
                        ToastUtils.toast("送审成功");
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onEnd() {
                        // Runs after both success and error, so the button is restored even when
                        // the request fails; after a success finish() has already been called.
                        afterRequestStatus(commit, loading);
                    }
                });
            }
        });

    }


    @OnClick(R.id.et_purchaseDate)
    public void purchaseDate() {
        // The keyboard is hidden before the picker opens, because tapping an EditText would
        // otherwise bring it up over the picker.
        hideKeyboard(this);
        showDatePicker(etPurchaseDate);
    }


    @OnClick(R.id.et_failureDate)
    public void ailureDate() {
        hideKeyboard(this);
        showDatePicker(etFailureDate);
    }

    @OnClick(R.id.et_purpose)
    public void uses() {
        hideKeyboard(this);
        showUsesPickerView();
    }


    @OnClick(R.id.et_troubleDes)
    public void troubleSelect() {
        hideKeyboard(this);
        troublePickerView();
    }

    /**
     * Builds a fresh picker on each call and writes the chosen date into the given field using
     * DateUtils' yyyyMMdd format, replacing any earlier text.
     */
    private void showDatePicker(EditText et) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                et.setText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
            }
        })
                .setTitleText("日期选择")
                .build();
        pvTime.show();
    }

    /**
     * Although named troubleArea, this handler fills the customer address field.
     */
    @OnClick(R.id.et_customer_address)
    public void troubleArea() {
        showPcaBottomDialog.BottomDialog(SsoCreateActivity.this, new ShowPcaBottomDialog.AddressCallBack() {
            @Override
            public void result(String province, String city, String area, String streetName) {
                // Joins the four parts with hyphens; parts A, B, C and D give "A-B-C-D".
                etCustomerAddress.setText(province+"-"+city+"-"+area+"-"+streetName);
            }
        });
    }

    private void showUsesPickerView() {//弹出选择器
        // options1 is the index of the chosen entry; choosing the third purpose stores 2, and
        // setSelectOptions then opens the next picker on that entry.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            etPurpose.setText(purposeOptions[options1]);
            purposeSelectOption = options1;
            return false;
        })
                .setTitleText(getString(R.string.uses))
                .setSelectOptions(purposeSelectOption)
                .build();
        pvOptions.setPicker(purposeOptions);
        pvOptions.show();
    }

    private void troublePickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v, options1, option2, options3) -> {
            // Choosing the entry whose text is "其他" (other) opens a free-text dialog instead of
            // copying the option text into the field.
            if ("其他".equals(troubleOptions[options1])) {
                DialogLoader.getInstance().showInputDialog(this,
                        R.drawable.icon_warning,
                        getString(R.string.tip_warning),
                        getString(R.string.custom_content),
                        new InputInfo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, getString(R.string.hint_please_input_password)),
                        (dialog, input) -> dialog.hashCode(),
                        getString(R.string.lab_submit),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // The input text can only be read through MaterialDialog, so the field
                            // is updated only when the dialog is of that type.
                            if (dialog instanceof MaterialDialog) {
                                String str = ((MaterialDialog) dialog).getInputEditText().getText().toString();
                                // The index is saved only on confirmation; cancelling keeps both
                                // the previous text and the previous picker position.
                                troubleSelectOption = options1;
                                etTroubleDes.setText(str);
                            }
                        },
                        getString(R.string.lab_cancel),
                        null);
            } else {
                // For any other entry the option text itself becomes the trouble description.
                etTroubleDes.setText(troubleOptions[options1]);
                troubleSelectOption = options1;
            }
            return false;
        })
                .setTitleText(getString(R.string.troubleSelect))
                .setSelectOptions(troubleSelectOption)
                .build();
        pvOptions.setPicker(troubleOptions);
        pvOptions.show();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_sso_create;
    }
}
