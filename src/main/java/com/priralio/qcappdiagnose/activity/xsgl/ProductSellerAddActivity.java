package com.priralio.qcappdiagnose.activity.xsgl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity;
import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.http.NetworkUtils;
import com.priralio.qcappdiagnose.framework.utils.EmptyUtils;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 添加销售商：提交 ProductSeller 的各项，成功后关闭
 */
public class ProductSellerAddActivity extends BaseActivity {

    EditText name;
    EditText address;
    EditText contacts;
    EditText productType;
    EditText mobilePhone;
    MiniLoadingView loading;
    SuperButton commit;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        name = findViewById(R.id.et_name);
        address = findViewById(R.id.et_address);
        contacts = findViewById(R.id.et_contacts);
        productType = findViewById(R.id.et_productType);
        mobilePhone = findViewById(R.id.et_mobilePhone);
        loading = findViewById(R.id.loading);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_product_seller_add;
    }

    @Override
    public void widgetClick(View v) {
    }

    public void commit() {
        String nameStr = name.getText().toString().trim();
        String addressStr = address.getText().toString().trim();
        String contactsStr = contacts.getText().toString().trim();
        String productTypeStr = productType.getText().toString().trim();
        String mobilePhoneStr = mobilePhone.getText().toString().trim();
        if (EmptyUtils.isEmpty(nameStr, addressStr, contactsStr, productTypeStr, mobilePhoneStr)) {
            XToastUtils.toast(R.string.improve_information);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", nameStr);
        params.put("address", addressStr);
        params.put("contacts", contactsStr);
        params.put("productType", productTypeStr);
        params.put("mobilePhone", mobilePhoneStr);
        beforeRequestStatus(commit, loading);
        NetworkUtils.basePost(ApiUrl.addProductSeller, params, new NetworkUtils.OnRequestCall() {
            @Override
            public void onSuccess(String res) throws JSONException {
                if (!resParse(res)) {
                    return;
                }
                XToastUtils.toast(R.string.commit_success);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                afterRequestStatus(commit, loading);
            }
        });
    }
}
