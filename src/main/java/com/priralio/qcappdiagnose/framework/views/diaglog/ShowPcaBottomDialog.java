/*
 * Shows a bottom-anchored four-level address picker (province, city, area, street) backed by the
 * local LitePal database, and on confirmation passes the four chosen names to AddressCallBack. One
 * RecyclerView and one adapter serve every level: tapping an entry records its name and code, then
 * replaces the adapter data with that entry's children looked up by code, while the header titles
 * step back up. The chosen codes are static fields shared by all instances; initData clears them
 * each time BottomDialog runs. The resetMode methods clear the names and codes of the levels below
 * a given one when the user goes back up.
 */
package com.priralio.qcappdiagnose.framework.views.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.framework.db.adapter.AddressAdapter;
import com.priralio.qcappdiagnose.framework.db.bean.Address;
import com.priralio.qcappdiagnose.framework.db.bean.Area;
import com.priralio.qcappdiagnose.framework.db.bean.City;
import com.priralio.qcappdiagnose.framework.db.bean.Province;
import com.priralio.qcappdiagnose.framework.db.bean.Street;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.tamsiree.rxkit.RxImageTool;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ShowPcaBottomDialog implements View.OnClickListener {

    private Dialog dialog;
    private View view;
    private TextView cancel;
    private TextView sure;
    private TextView titleProvince;
    private TextView titleCity;
    private TextView titleArea;
    private TextView titleStreet;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private TextView showProvince;
    private TextView showCity;
    private TextView showArea;
    private TextView showStreet;
    private TextView selectInfo;
    /**
     * Static, so shared by every instance and kept between dialogs until initData or a reset
     * clears them; each holds the code chosen at that level, or null when none is chosen.
     */
    private static String provinceCode;
    private static String cityCode;
    private static String areaCode;
    private static String streetCode;
    private AddressAdapter addressAdapter;
    public AddressCallBack addressCallBack;
    /**
     * Prompts shown in selectInfo naming the level the list currently offers.
     */
    public static String SELECT_INFO_PROVINCE = "选择省份/区";
    public static String SELECT_INFO_CITY = "选择城市";
    public static String SELECT_INFO_AREA = "选择区/县";
    public static String SELECT_INFO_STREET = "选择街道/镇";

    /**
     * Must be called before any other method that touches the views, since it creates them; the
     * list starts on the province level.
     */
    public void BottomDialog(Context context, final AddressCallBack addressCallBack) {
        dialog = new Dialog(context, R.style.BottomDialogTheme);
        view = View.inflate(context, R.layout.address_linkage, null);
        dialog.setContentView(view);
        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClick(v, addressCallBack);
            }
        });
        titleProvince = view.findViewById(R.id.title_province);
        titleProvince.setOnClickListener(this);
        titleCity = view.findViewById(R.id.title_city);
        titleCity.setOnClickListener(this);
        titleArea = view.findViewById(R.id.title_area);
        titleArea.setOnClickListener(this);
        titleStreet = view.findViewById(R.id.title_street);
        titleStreet.setOnClickListener(this);
        showProvince = view.findViewById(R.id.showProvince);
        showCity = view.findViewById(R.id.showCity);
        showArea = view.findViewById(R.id.showArea);
        showStreet = view.findViewById(R.id.showStreet);
        selectInfo = view.findViewById(R.id.select_info);
        selectInfo.setText(SELECT_INFO_PROVINCE);
        recyclerView = view.findViewById(R.id.addressRecycleview);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with provinces; later levels replace its data through setData instead
        // of creating a new adapter.
        addressAdapter = new AddressAdapter(context, getProvinceData());
        recyclerView.setAdapter(addressAdapter);
        // Clears names and static codes left by an earlier dialog, so each new picker starts with
        // nothing chosen.
        initData();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Full width, and a fixed height of 500 passed through dip2px, anchored to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(500));
        dialog.show();
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Address address) {
                String name = address.getName();
                String code = address.getCode();
                List<Address> addresses;
                // type: 1 province, 2 city, 3 area, 4 street
                switch (address.getType()) {
                    case 1:
                        showProvince.setText(name);
                        // The stored code keys the next query: it is passed to getCityData, which
                        // returns only cities whose provincecode column equals it.
                        provinceCode = code;
                        if(!showProvince.getText().toString().equals(name)){
                            resetMode3();
                        }
                        selectInfo.setText(SELECT_INFO_CITY);
                        addresses = getCityData(code);

                        // The same adapter now lists this province's cities, and the prompt above
                        // asks for a city.
                        addressAdapter.setData(addresses);
                        break;
                    case 2:
                        showCity.setText(name);
                        cityCode = code;
                        if(!showCity.getText().toString().equals(name)){
                            resetMode2();
                        }
                        selectInfo.setText(SELECT_INFO_AREA);
                        addresses = getAreaData(code);
                        addressAdapter.setData(addresses);
                        break;
                    case 3:
                        showArea.setText(name);
                        areaCode = code;
                        if(!showArea.getText().toString().equals(name)){
                            resetMode1();
                        }
                        selectInfo.setText(SELECT_INFO_STREET);
                        addresses = getStreetData(code);
                        addressAdapter.setData(addresses);
                        break;
                    // Street is the last level, so the list is left unchanged and the user
                    // confirms with the sure button.
                    case 4:
                        showStreet.setText(name);
                        streetCode = code;
                        break;

                }
                // Each newly loaded level starts scrolled to its first entry.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Checks the trimmed names in order province, city, area, street and stops at the first blank
     * one with a toast asking for that level; for example, with a province and a city chosen but
     * no area, only the area prompt appears and nothing is returned. Only when all four are filled
     * is the dialog dismissed and the untrimmed names passed on.
     */
    private void sureClick(View v, final AddressCallBack addressCallBack) {
        String province = showProvince.getText().toString().trim();
        String city = showCity.getText().toString().trim();
        String area = showArea.getText().toString().trim();
        String s = showStreet.getText().toString().trim();

        if ("".equals(province)) {
            XToastUtils.toast("请选择省份/地区");
            return;
        }
        if ("".equals(city)) {
            XToastUtils.toast("请选择城市");
            return;
        }
        if ("".equals(area)) {
            XToastUtils.toast("请选择区/县");
            return;
        }
        if ("".equals(s)) {
            XToastUtils.toast("请选择街道/镇");
            return;
        }
        dialog.dismiss();
        addressCallBack.result(showProvince.getText().toString(), showCity.getText().toString(), showArea.getText().toString(), showStreet.getText().toString());
    }

    private void initData() {
        showProvince.setText("");
        showCity.setText("");
        showArea.setText("");
        showStreet.setText("");
        provinceCode = null;
        cityCode = null;
        areaCode = null;
        streetCode = null;
    }

    @Override
    public void onClick(View v) {
        List<Address> addresses;
        // Each title click steps back to its level after clearing the levels below it.
        switch (v.getId()) {
            case R.id.cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            // Clears only the street; the area list is reloaded from cityCode only when an area
            // had been chosen, so tapping this title before reaching that level leaves the list as
            // it was.
            case R.id.title_area:
                resetMode1();
                if (areaCode != null) {
                    selectInfo.setText(SELECT_INFO_AREA);
                    addresses = getAreaData(cityCode);
                    addressAdapter.setData(addresses);
                }
                break;
            // resetMode2 clears area and street but keeps cityCode, which then decides whether the
            // cities of provinceCode are listed again.
            case R.id.title_city:
                resetMode2();
                if (cityCode != null) {
                    selectInfo.setText(SELECT_INFO_CITY);
                    addresses = getCityData(provinceCode);
                    addressAdapter.setData(addresses);
                }
                break;
            // Always returns to the full province list after clearing city, area and street; the
            // province name and provinceCode stay until another province is tapped.
            case R.id.title_province:
                selectInfo.setText(SELECT_INFO_PROVINCE);
                resetMode3();
                addresses = getProvinceData();
                addressAdapter.setData(addresses);
                break;
        }

        // A tap on title_street has no case above and only reaches this scroll.
        recyclerView.scrollToPosition(0);
    }

    //查询省数据
    public List<Address> getProvinceData() {
        // Every Province row becomes an Address of type 1, the value the item click switch uses to
        // pick the next level.
        List<Address> addresses = new ArrayList<>();
        List<Province> all = LitePal.findAll(Province.class);
        for (Province province : all) {
            Address address = new Address();
            address.setCode(province.getCode());
            address.setName(province.getName());
            address.setType(1);
            addresses.add(address);
        }
        return addresses;
    }

    //查询城市数据
    public List<Address> getCityData(String provinceCode) {
        List<Address> addresses = new ArrayList<>();
        // The placeholder binds provinceCode as a value, so only matching cities come back; each
        // is tagged type 2.
        List<City> cities = LitePal.where("provincecode = ?", provinceCode).find(City.class);
        for (City city : cities) {
            Address address = new Address();
            address.setCode(city.getCode());
            address.setName(city.getName());
            address.setType(2);
            addresses.add(address);
        }
        return addresses;
    }

    //查询区/县数据
    public List<Address> getAreaData(String cityCode) {
        List<Address> addresses = new ArrayList<>();
        // Areas whose citycode equals the given code, tagged type 3.
        List<Area> areas = LitePal.where("citycode = ?", cityCode).find(Area.class);
        for (Area area : areas) {
            Address address = new Address();
            address.setCode(area.getCode());
            address.setName(area.getName());
            address.setType(3);
            addresses.add(address);
        }
        return addresses;
    }

    //取街道/镇数据
    public List<Address> getStreetData(String areaCode) {
        List<Address> addresses = new ArrayList<>();
        // Streets whose areacode equals the given code, tagged type 4, the last level.
        List<Street> streets = LitePal.where("areacode = ?", areaCode).find(Street.class);
        for (Street street : streets) {
            Address address = new Address();
            address.setCode(street.getCode());
            address.setName(street.getName());
            address.setType(4);
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * The digit in each resetMode name equals the number of levels it clears: three here (city,
     * area, street), two in resetMode2, one in resetMode1.
     */
    public void resetMode3() {
        showCity.setText("");
        showArea.setText("");
        showStreet.setText("");
        cityCode = null;
        areaCode = null;
        streetCode = null;
    }

    public void resetMode2() {
        showArea.setText("");
        showStreet.setText("");
        areaCode = null;
        streetCode = null;
    }

    public void resetMode1() {
        showStreet.setText("");
        streetCode = null;
    }

    //调用者自定义回调函数的接口，以C++的角度看，就是函数指针，以java角度看，就是接口的重新实现
    public interface AddressCallBack {
        /**
         * Receives the names as shown in the picker, not their codes.
         */
        void result(String province, String city, String area, String street);
    }

    /**
     * A null argument is ignored, keeping any callback set earlier.
     */
    public void setResultCallBack(AddressCallBack addressCallBack) {
        if (addressCallBack != null) {
            this.addressCallBack = addressCallBack;
        }
    }
}
