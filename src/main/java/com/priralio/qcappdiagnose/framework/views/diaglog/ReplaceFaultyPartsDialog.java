/*
 * Shows a bottom sheet for recording replaced parts, with an entry form on top and the list of
 * parts added so far below it. BottomDialog builds the views, wires the listeners and shows the
 * sheet. The save button reads the form into a new part, checks it and appends it to the adapter,
 * while the close button and any dismissal hand the adapter's list back through the callback.
 * Tapping the right-hand icon of four fields opens another screen for a result, and the public
 * setters let the caller put such results into the form.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.activity.qrcode.CustomCaptureActivity;
import com.priralio.qcappdiagnose.activity.xsgl.util.ToastUtil;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPartsAdapter;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.tamsiree.rxkit.RxImageTool;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplaceFaultyPartsDialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "ReplaceFaultyPartsDialog";
    private Context context;
    /**
     * Type code of the part being entered: "01", "02" or "03" from the radio group. The save check
     * allows only one part of type "01" in the list.
     */
    public String partType = "01";
    private View view;
    private TextView close;
    private TextView save;
    public RadioGroup radioGroup;
    public EditText etMaterialName;
    public EditText etMaterialCode;
    public EditText etPartsNum;
    public EditText etOldPartsNum;

    public EditText etReplaceNum;
    public MaterialSpinner partsSourceSpinner;
    public EditText etResponsibleUnit;
    private List<ReplaceFaultyPart> replaceFaultyParts;
    private ReplaceFaultyPartsAdapter replaceFaultyPartsAdapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    public CallBack callBack;
    /**
     * Codes passed when opening the other screens, one per field, so a returned result can be
     * matched to the field it belongs to.
     */
    public static final int PARTS_NUM_CODE = 111;
    public static final int OLDPARTS_NUM_CODE = 112;
    public static final int MATERIA_NAME = 113;
    public static final int PARTS_SUPPLIER = 10007;

    /**
     * Price of the chosen material; it is set only by setMateralInfo and copied into each saved
     * part.
     */
    private String price = "0";

    /**
     * Passed to the material lookup screen; when it is empty, that lookup is refused with a toast.
     */
    private String bodyNumber;

    /**
     * Must be called before any other method, because it creates the views and the adapter that
     * the rest use; calling it again builds a fresh sheet and adapter. Parts in Datas are loaded
     * without the one-type-"01" check that save applies.
     */
    public void BottomDialog(Context context, List<ReplaceFaultyPart> Datas, String bodyNumber, CallBack addressCallBack) {

        this.context = context;
        this.bodyNumber = bodyNumber;
        this.addressCallBack = addressCallBack;
        this.price = "0";
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        view = View.inflate(context, R.layout.replace_fault_parts, null);
        dialog.setContentView(view);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(this);
        save = view.findViewById(R.id.save);
        save.setOnClickListener(this);
        radioGroup = view.findViewById(R.id.parts_type);
        // The button is checked before the listener is set, so the listener does not run here and
        // partType keeps its current value.
        radioGroup.check(R.id.part_one);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.part_one:
                        partType = "01";
                        break;
                    case R.id.part_two:
                        partType = "02";
                        break;
                    case R.id.part_three:
                        partType = "03";
                        break;
                    default:
                }
            }
        });

        etMaterialName = view.findViewById(R.id.et_material_name);
        etMaterialCode = view.findViewById(R.id.et_material_code);
        etPartsNum = view.findViewById(R.id.et_parts_num);
        etOldPartsNum = view.findViewById(R.id.et_old_parts_num);
        etReplaceNum = view.findViewById(R.id.et_replace_num);
        partsSourceSpinner = view.findViewById(R.id.parts_source_spinner);
        // The default value of partsSource equals the first of these items, so the stored value
        // and the shown item agree before any selection.
        partsSourceSpinner.setItems(getPartsSource());

        partsSourceSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                partsSource = item;
            }
        });

        etResponsibleUnit = view.findViewById(R.id.et_responsible_unit);


        // These four fields react to taps on their right-hand icon, while material code and
        // quantity are typed by hand.
        etPartsNum.setOnTouchListener(this);
        etOldPartsNum.setOnTouchListener(this);
        etMaterialName.setOnTouchListener(this);
        etResponsibleUnit.setOnTouchListener(this);

        //缺陷件列表
        recyclerView = view.findViewById(R.id.recycleView);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        replaceFaultyPartsAdapter = new ReplaceFaultyPartsAdapter(context, R.layout.replace_parts_item);
        recyclerView.setAdapter(replaceFaultyPartsAdapter);
        // A null Datas leaves the list empty.
        if (Datas != null) {
            replaceFaultyPartsAdapter.loadMore(Datas);
        }

        Window window = dialog.getWindow();
        //设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置对话框大小
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500f));
        dialog.show();
        // Any dismissal, including back or the close button, hands the current list to disMiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                addressCallBack.disMiss(getDatas());
            }
        });
    }

    public List<String> getPartsSource() {

        List<String> spinners = new ArrayList<>();
        spinners.add("服务站自备件");
        spinners.add("服务站急购急需件");
        spinners.add("服务站系统采购件");
        spinners.add("业务员提供件");
        return spinners;
    }


    private Dialog dialog;
    private CallBack addressCallBack;

    /**
     * Holds the spinner's chosen text; resetForm restores this same first item.
     */
    private String partsSource = "服务站自备件";


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.close:

                // The close button reports the list twice: through result here and through disMiss
                // from the dismiss listener.
                if (dialog != null) {
                    dialog.dismiss();
                    addressCallBack.result(getDatas());
                }


                break;
            case R.id.save:

                String materialName = etMaterialName.getText().toString().trim();
                String materialCode = etMaterialCode.getText().toString().trim();
                String partsNum = etPartsNum.getText().toString().trim();
                String oldPartsNum = etOldPartsNum.getText().toString().trim();
                String replaceNum = etReplaceNum.getText().toString().trim();
                String responsibleUnit = etResponsibleUnit.getText().toString().trim();

                ReplaceFaultyPart replaceFaultyPart = new ReplaceFaultyPart();
                // Only the quantity is required. An empty value shows a toast and keeps the form.
                // "3" parses to 3, while "3.5", "abc" or a value beyond the int range throws and
                // shows the format toast. "0" and "-2" both pass.
                if (StringUtils.isEmpty(replaceNum)) {
                    ToastUtil.show(context, "更换数量不能为空");
                    return;
                }
                int number = 0;
                try {
                    number = Integer.parseInt(replaceNum);
                } catch (NumberFormatException e) {
                    ToastUtil.show(context, "更换数量格式不正确");
                    return;
                }
                replaceFaultyPart.setPartType(partType);
                replaceFaultyPart.setMaterialName(materialName);
                replaceFaultyPart.setMaterialCode(materialCode);
                replaceFaultyPart.setPrice(price);
                replaceFaultyPart.setPartsNum(partsNum);
                replaceFaultyPart.setOldpartsNum(oldPartsNum);
                replaceFaultyPart.setReplaceNum(number);
                replaceFaultyPart.setPartsSource(partsSource);
                replaceFaultyPart.setResponsibleUnit(responsibleUnit);

                List<ReplaceFaultyPart> datas = replaceFaultyPartsAdapter.getListData();
                for (ReplaceFaultyPart part:datas){
                    Log.d("part",part.toString());
                }
                // Keeps at most one part of type "01" in the list. For example, with one "01" part
                // already present, saving another "01" part is refused, but a "02" or "03" part is
                // still added.
                if (datas != null && datas.size() > 0) {
                    int count = 0;
                    for (ReplaceFaultyPart data : datas) {
                        if (data.getPartType().equals("01")) {
                            count++;
                        }
                    }
                    if (count >= 1 &&partType.equals("01")) {
                        XToastUtils.toast("只能添加一个责任件");
                        return;
                    }
                }

                // The part is appended to the adapter's list, which getDatas and both callbacks
                // return.
                replaceFaultyPartsAdapter.load(replaceFaultyPart);
                // The replacement quantity and the part type stay as they were, so they carry over
                // to the next entry.
                resetForm();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the fields that describe one part and restores the default source and price. The
     * spinner index and partsSource are reset together so the shown item and the stored value
     * agree.
     */
    public void resetForm() {
        etMaterialName.setText(null);
        etMaterialCode.setText(null);
        etPartsNum.setText(null);
        etOldPartsNum.setText(null);
        partsSource = "服务站自备件";
        partsSourceSpinner.setSelectedIndex(0);
        price = "0";
        etResponsibleUnit.setText(null);
    }

    public interface CallBack {
        void result(List<ReplaceFaultyPart> datas);

        void disMiss(List<ReplaceFaultyPart> datas);
    }

    /**
     * Always returns false, so the EditText still receives the event for focus and cursor handling
     * after the icon check.
     */
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_parts_num:
                touchEvent(v, event, etPartsNum, PARTS_NUM_CODE);
                break;
            case R.id.et_old_parts_num:
                touchEvent(v, event, etOldPartsNum, OLDPARTS_NUM_CODE);
                break;
            case R.id.et_material_name:
                touchClassfication(v, event, etMaterialName, MATERIA_NAME);
                break;
            case R.id.et_responsible_unit:
                touchResponsibleUnit(v, event, etResponsibleUnit, PARTS_SUPPLIER);
                break;
        }
        return false;
    }

    /**
     * Treats a finger lift over the right compound drawable (index 2) as a tap on that icon. For
     * example, a width of 600, right padding of 20 and a 48 px icon give a hit for any x above
     * 532. A field without a right drawable ignores touches here.
     */
    public boolean touchEvent(View v, MotionEvent event, EditText et, int code) {
        Drawable drawableDel = et.getCompoundDrawables()[2];
        if (drawableDel == null) return false;
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        if (event.getX() > et.getWidth() - et.getPaddingRight() - drawableDel.getIntrinsicWidth()) {
            CustomCaptureActivity.start((Activity) context, code, R.style.XQRCodeTheme_Custom);
        }
        return false;
    }

    /**
     * Uses the same hit test as touchEvent, but opens the material lookup with bodyNumber, or
     * shows a toast when bodyNumber is empty.
     */
    public boolean touchClassfication(View v, MotionEvent event, EditText et, int code) {

        Drawable drawableDel = et.getCompoundDrawables()[2];
        if (drawableDel == null) return false;
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        if (event.getX() > et.getWidth() - et.getPaddingRight() - drawableDel.getIntrinsicWidth()) {

            if (StringUtils.isEmpty(bodyNumber)) {
                ToastUtils.toast("机体编号不存在");
                return false;
            }
            ARouter.getInstance()
                    .build("/material/code/info")
                    .withString("bodyNumber", bodyNumber)
                    .navigation((Activity) context, code);
        }
        return false;
    }

    /**
     * Uses the same hit test, then opens the supplier route with no extras.
     */
    private boolean touchResponsibleUnit(View v, MotionEvent event, EditText et, int code) {
        Drawable drawableDel = et.getCompoundDrawables()[2];
        if (drawableDel == null) return false;
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        if (event.getX() > et.getWidth() - et.getPaddingRight() - drawableDel.getIntrinsicWidth()) {
            ARouter.getInstance().build("/order/parts/supplier").navigation((Activity) context, code);
        }
        return false;
    }

    /**
     * A null argument leaves the current callBack in place.
     */
    public void setResultCallBack(CallBack callBack) {
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    /**
     * value must not be null, since its length is used to put the cursor at the end of the text.
     */
    public void setPartsNumCode(String value) {
        etPartsNum.setText(value);
        etPartsNum.setSelection(value.length());
    }

    public void setOldPartsNumCode(String value) {
        etOldPartsNum.setText(value);
        etOldPartsNum.setSelection(value.length());
    }

    /**
     * Fills the name and code text; resetForm clears both after each save.
     */
    public void setMateralInfo(String materialName, String materialCode, String price) {
        etMaterialName.setText(materialName);
        etMaterialCode.setText(materialCode);
        // This price is stored with the next saved part. It is reset to "0" when BottomDialog is
        // called or the form is reset.
        this.price = price;
    }

    /**
     * Only the name is shown in the field, and the code argument is not kept.
     */
    public void setResponsibleUnit(String name, String code) {
        etResponsibleUnit.setText(name);
    }


    public void setReplaceFaultyParts(List<ReplaceFaultyPart> replaceFaultyParts) {
        this.replaceFaultyParts = replaceFaultyParts;
    }

    /**
     * Returns whatever list the adapter holds; it works only after BottomDialog has created the
     * adapter.
     */
    public List<ReplaceFaultyPart> getDatas() {
        return replaceFaultyPartsAdapter.getListData();
    }

    public ReplaceFaultyPartsAdapter getReplaceFaultyPartsAdapter() {
        return replaceFaultyPartsAdapter;
    }

}
