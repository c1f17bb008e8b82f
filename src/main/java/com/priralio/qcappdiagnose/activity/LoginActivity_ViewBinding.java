package com.priralio.qcappdiagnose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.base.BaseActivity_ViewBinding;
import com.scwang.wave.MultiWaveHeader;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;
  private View viewBtnLogin;
  private View viewWxlogin;
  private View viewQqlogin;
  private View viewBtnBack;
  private View viewBtnActive;
  private View viewBtnLoginTourist;
  private View viewLanguage;
  private View view7f0904c3;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'login'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", SuperButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'loginAccount'", MaterialEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'loginPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.wxlogin, "field 'wxlogin' and method 'wxlogin'");
    target.wxlogin = Utils.castView(view, R.id.wxlogin, "field 'wxlogin'", ImageView.class);
    viewWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.qqlogin, "field 'qqlogin' and method 'qqlogin'");
    target.qqlogin = Utils.castView(view, R.id.qqlogin, "field 'qqlogin'", ImageView.class);
    viewQqlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqlogin();
      }
    });
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backToLoginLayout'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", SuperButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLoginLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_active, "field 'active' and method 'active'");
    target.active = Utils.castView(view, R.id.btn_active, "field 'active'", SuperButton.class);
    viewBtnActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.active();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    target.preCount = Utils.findRequiredViewAsType(source, R.id.et_pre_count, "field 'preCount'", MaterialEditText.class);
    target.prePassword = Utils.findRequiredViewAsType(source, R.id.et_pre_password, "field 'prePassword'", MaterialEditText.class);
    target.txLogin = Utils.findRequiredViewAsType(source, R.id.tx_login, "field 'txLogin'", TextView.class);
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    view = Utils.findRequiredView(source, R.id.btn_login_tourist, "field 'touristLogin' and method 'touristLogin'");
    target.touristLogin = Utils.castView(view, R.id.btn_login_tourist, "field 'touristLogin'", SuperButton.class);
    viewBtnLoginTourist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touristLogin();
      }
    });
    target.loginLoading = Utils.findRequiredViewAsType(source, R.id.loginLoading, "field 'loginLoading'", MiniLoadingView.class);
    target.touristLoginLoading = Utils.findRequiredViewAsType(source, R.id.touristLoginLoading, "field 'touristLoginLoading'", MiniLoadingView.class);
    target.registerLoading = Utils.findRequiredViewAsType(source, R.id.registerLoading, "field 'registerLoading'", MiniLoadingView.class);
    view = Utils.findRequiredView(source, R.id.language, "field 'languageIcon' and method 'languageChange'");
    target.languageIcon = Utils.castView(view, R.id.language, "field 'languageIcon'", ImageView.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languageChange();
      }
    });
    view = Utils.findRequiredView(source, 2131297475, "method 'showActiveAccountPage'");
    view7f0904c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActiveAccountPage();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.loginAccount = null;
    target.loginPassword = null;
    target.wxlogin = null;
    target.qqlogin = null;
    target.registerLayout = null;
    target.loginLayout = null;
    target.btnBack = null;
    target.active = null;
    target.etPhone = null;
    target.preCount = null;
    target.prePassword = null;
    target.txLogin = null;
    target.waveHeader = null;
    target.touristLogin = null;
    target.loginLoading = null;
    target.touristLoginLoading = null;
    target.registerLoading = null;
    target.languageIcon = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewWxlogin.setOnClickListener(null);
    viewWxlogin = null;
    viewQqlogin.setOnClickListener(null);
    viewQqlogin = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnActive.setOnClickListener(null);
    viewBtnActive = null;
    viewBtnLoginTourist.setOnClickListener(null);
    viewBtnLoginTourist = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    view7f0904c3.setOnClickListener(null);
    view7f0904c3 = null;

    super.unbind();
  }
}
