/*
 * Reads a three-level ECU menu from a JSON asset chosen by the saved language, flattens it into
 * three lists and answers menu queries from them. Use the Context constructor, then call
 * loadEcuClassificationJsonConfig once before any getter. The lists start empty and parsing only
 * appends, so a second load adds every entry again. Child entries find their parents through the
 * codes they carry, so lookups filter the flat lists by code instead of walking a tree.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

import android.content.Context;
import android.util.Log;

import com.priralio.qcappdiagnose.MyApplication;
import com.priralio.qcappdiagnose.adapter.DataProvider;
import com.priralio.qcappdiagnose.framework.utils.XToastUtils;
import com.priralio.qcappdiagnose.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//ECU分级配置类
public class EcuClassificationConfig {
    private Context context;
    private List<Lev1> lev1List = new ArrayList<>();
    private List<Lev2> lev2List = new ArrayList<>();
    private List<Lev3> lev3List = new ArrayList<>();
    /**
     * Full set of function items from DataProvider; getEcuFilterFuncs returns entries taken from
     * this list, not the Funcs parsed from JSON.
     */
    List<Funcs>  funcAdapterItems;

    /**
     * Leaves funcAdapterItems null, so getEcuFilterFuncs needs an instance built with the Context
     * constructor.
     */
    public EcuClassificationConfig() {
    }

    public EcuClassificationConfig(Context context) {
        this.context = context;

        //初始化ECU功能选择项
        funcAdapterItems = DataProvider.getFuncsAdapterItem(MyApplication.getAppContext());
    }

    //加载json配置文件
    public void loadEcuClassificationJsonConfig() {
        String ecuClassificationJsonDataString = "";
        // Compared case-sensitively: only exactly "EN" picks the English asset, and any other
        // value, or a missing key, loads the Chinese file.
        String language = MyApplication.getSp().getString("language","ZH");
        if(language.equals("ZH")){
            ecuClassificationJsonDataString = AssetUtils.getJson("ecuclassification.json");
        }
        else if(language.equals("EN")){
            ecuClassificationJsonDataString = AssetUtils.getJson("ecuclassificationEn.json");
        }
        else{
            ecuClassificationJsonDataString = AssetUtils.getJson("ecuclassification.json"); //默认中文
        }
        // A JSON error is caught and shown as a toast, but entries appended before the failing
        // field stay in the lists, so the menus can end up partly filled.
        try {
            JSONObject jsonObject = new JSONObject(ecuClassificationJsonDataString);
            //解析配置文件内容
            parseData(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            XToastUtils.toast("控制器配置读取错误");
        }
    }

    /**
     * Walks data, then emissionStandard, then ecu, then funcs, appending one Lev1, Lev2 or Lev3
     * per object. Every field except image is required and throws JSONException when absent; image
     * defaults to "". Parent codes come from each child's own lev1Code and emissionStandardCode
     * fields, not from the enclosing object.
     */
    private void parseData(JSONObject jsonObject) throws JSONException {
        String name = jsonObject.getString("name");
        Log.d("EcuClassificationConfig", name);

        JSONArray jsonArrayRoot = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArrayRoot.length(); i++) {
            JSONObject lev1InfoObject = jsonArrayRoot.getJSONObject(i);

            String  lev1Name =lev1InfoObject.getString("name");
            int lev1Code =lev1InfoObject.getInt("code");
            //获取lev1数据
            lev1List.add(new Lev1(lev1Name,lev1Code));

            JSONArray jsonArray2 = lev1InfoObject.getJSONArray("emissionStandard");
            for (int j=0;j<jsonArray2.length();j++){
                JSONObject lev2nfoObject = jsonArray2.getJSONObject(j);
                String  lev2Name =lev2nfoObject.getString("name");
                int lev2Code =lev2nfoObject.getInt("code");
                int lev2Lev1Code =lev2nfoObject.getInt("lev1Code");
                //获取lev2数据
                lev2List.add(new Lev2(lev2Name,lev2Code,lev2Lev1Code));

                JSONArray jsonArray3 = lev2nfoObject.getJSONArray("ecu");
                for (int k=0;k<jsonArray3.length();k++){
                    JSONObject lev3nfoObject = jsonArray3.getJSONObject(k);
                    String  lev3Name =lev3nfoObject.getString("name");
                    int lev3Code =lev3nfoObject.getInt("code");
                    String flashEcuType = lev3nfoObject.getString("flashEcuType");
                    int lev3Lev1Code =lev3nfoObject.getInt("lev1Code");
                    int lev3Lev2Code =lev3nfoObject.getInt("emissionStandardCode");
                    String lev3Image = lev3nfoObject.optString("image",""); //image 可能不存在

                    //读取功能定义列表
                    List<Funcs> funcsList = new ArrayList<>();
                    JSONArray jsonArray4 = lev3nfoObject.getJSONArray("funcs");
                    for(int l=0; l<jsonArray4.length(); l++){
                        JSONObject funcsInfoObject = jsonArray4.getJSONObject(l);
                        String  funcsName = funcsInfoObject.getString("name");
                        boolean funcsShow = funcsInfoObject.getBoolean("show");

                        Funcs funcsEntry = new Funcs(funcsName,funcsShow);
                        funcsList.add(funcsEntry);
                    }

                    Lev3 lev3entry = new Lev3(lev3Name,lev3Code,flashEcuType,lev3Lev1Code, lev3Lev2Code,lev3Image,funcsList);

                    lev3List.add(lev3entry);

                }

            }

        }
    }

    public List<Lev1> getLev1List(){
        return lev1List;
    }

    /**
     * Returns a new list in parse order; an unknown code yields an empty list.
     */
    public List<Lev2> getLev2List(int lev1Code){

        List<Lev2> tmpLev2List = new ArrayList<>();
        for(Lev2 lev2 : lev2List){
            if(lev2.getLev1Code() ==lev1Code)
                tmpLev2List.add(lev2);
        }

        return tmpLev2List;
    }

    /**
     * Both codes must match, so an ECU filed under level-one 2 and standard 6 is left out of
     * getLev3List(1, 6).
     */
    public List<Lev3> getLev3List(int lev1Code ,int lev2Code){
        List<Lev3> tmpLev3List = new ArrayList<>();
        for(Lev3 lev3 : lev3List){
            if(lev3.getLev1Code() == lev1Code && lev3.getEmissionStandardCode() == lev2Code)
                tmpLev3List.add(lev3);
        }

        return tmpLev3List;
    }

    /**
     * Maps Lev1, Lev2 or Lev3 items to their names in the same order; items of any other type are
     * skipped, and null or empty input gives an empty list.
     */
    public <T> List<String> getLevItemList(List<T> levList){
        List<String> result = new ArrayList<>();
        if(null != levList && levList.size()>0 ) {
            for (T levItem : levList){
                if(levItem instanceof Lev1){
                    Lev1 lev1 = (Lev1)levItem;
                    result.add(lev1.getName());
                }

                if(levItem instanceof Lev2){
                    Lev2 lev2 = (Lev2)levItem;
                    result.add(lev2.getName());
                }

                if(levItem instanceof Lev3){
                    Lev3 lev3 = (Lev3)levItem;
                    result.add(lev3.getName());
                }
            }
        }

        return result;
    }

    //对ecu功能进行过滤，以显示的ecu功能允许进入
    public List<Funcs> getEcuFilterFuncs(List<Funcs> ecuFuncsList){
        // For each shown function, in the ECU's order, adds every adapter item with the same name.
        // A name with no adapter item adds nothing, and a name matching two items adds both.
        List<Funcs> result = new ArrayList<>();
        //对funcsList进行排除，将显示为false的排除
        for(Funcs ecuFunItem :ecuFuncsList){
            if(!ecuFunItem.isShow()) continue;
            String ecuFunName = ecuFunItem.getName();

            for (int m=0; m<funcAdapterItems.size(); m++){
                Funcs funcs = funcAdapterItems.get(m);
                if(ecuFunName.equals(funcs.getName())){
                    result.add(funcs);
                }
            }
        }
        
        return result;
    }



}
