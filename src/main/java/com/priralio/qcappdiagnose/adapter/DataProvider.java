/*
 * Builds the lists that feed the app's function grids, search list, banner, region data and
 * diagnosis-record image lists, mostly from parallel Android resource arrays. Each public getter
 * chooses a set of array resource ids and hands them to a private builder. The builder reads those
 * arrays and zips them by index into one bean per entry, with the title array setting the count.
 * Banner items come from the two static arrays instead, and province data is parsed from a JSON
 * asset. Every builder returns a new ArrayList, and no state is kept between calls.
 */
package com.priralio.qcappdiagnose.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.priralio.qcappdiagnose.EcuClassificationconfig.Funcs;
import com.priralio.qcappdiagnose.R;
import com.priralio.qcappdiagnose.adapter.home.bean.SearchAdapterItem;
import com.priralio.qcappdiagnose.bean.Func;
import com.priralio.qcappdiagnose.bean.ProvinceInfo;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xui.adapter.simple.AdapterItem;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xutil.net.JsonUtil;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {
    /**
     * Banner image addresses, paired by index with titles in getBannerList, so both arrays must
     * stay the same length (five each here); being public and not final, callers can replace them
     * before the banner list is built.
     */
    public static String[] urls = new String[]{
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596534878838&di=a1db5c6b439d9d5917cab26bed8463a8&imgtype=0&src=http%3A%2F%2Fp5.itc.cn%2Fimages01%2F20200616%2F93c7ada77d3f4d07bb6de291e5d2cd1f.jpeg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596534878838&di=292a697167b3bcd19c53dbe3ce8e89ac&imgtype=0&src=http%3A%2F%2Fimg1.gtimg.com%2Fauto%2Fpics%2Fhv1%2F101%2F235%2F2175%2F141489401.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596534878836&di=3723b88c3597b443a86dc4f24cf8ebb0&imgtype=0&src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20171006%2F191acdbd4a1442c387824f52880e36fd.jpeg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596534878706&di=3fca7329682cb84e2f577fa5e725fa6a&imgtype=0&src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn%2Fw640h360%2F20171128%2F0100-fypceiq5341099.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596535022925&di=eaacc27a8e51336324d2f4b6a38f4ebf&imgtype=0&src=http%3A%2F%2Fp5.itc.cn%2Fimages01%2F20200804%2Ff4d62353ebe04060b03295f19a7ca5c5.jpeg"
    };
    /**
     * Banner captions; entry i labels the image at urls[i].
     */
    public static String[] titles = new String[]{
            "\u6807\u9898:*************'",
            "\u6807\u9898:*************",
            "\u6807\u9898:*************",
            "\u6807\u9898:*************",
            "\u6807\u9898:*************"
    };

    /**
     * The one getter here that also passes a permission array, so its items carry a permission
     * string; the other function-grid getters build items without one.
     */
    public static List<Func> getFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.func_title, R.array.func_icon, R.array.fun_icon_color,R.array.fun_perms);
    }

    public static List<Func> getTouristFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.func_title_tourist, R.array.func_icon_tourist, R.array.fun_icon_color_tourist);
    }

    /**
     * Each per-model getter differs only in which trio of title, icon and color arrays it passes,
     * in that order; swapping ids would pair the wrong resources or break the length rule.
     */
    public static List<Func> getC878GLFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.c878gl_func_title, R.array.c878gl_func_icon, R.array.c878gl_fun_icon_color);
    }
    /**
     * Reads four parallel arrays and creates one Func per title at the same index. The title array
     * sets the count: if the icon, color or permission array is shorter, indexing throws
     * ArrayIndexOutOfBoundsException, and entries past the last title are ignored. Example: five
     * titles with six colors gives five items and the sixth color is never read.
     */
    @NonNull
    private static List<Func> getFuncItems(Context context, int title, int icon, int color,int permis) {
        List<Func> data = new ArrayList<>();
        Drawable[] icon_ = ResUtils.getDrawableArray(context, icon);
        String[] title_ = context.getResources().getStringArray(title);
        String[] persmiss_ = ResUtils.getStringArray(permis);
        int[] colors_ = ResUtils.getIntArray(color);
        for (int i = 0; i < title_.length; i++) {
            Func item = new Func(icon_[i], title_[i], colors_[i],persmiss_[i]);
            data.add(item);
        }
        return data;
    }

    /**
     * Same zip as the overload above without the permission array, used by the tourist and
     * per-model getters; the same length rule holds for icons and colors.
     */
    @NonNull
    private static List<Func> getFuncItems(Context context, int title, int icon, int color) {
        List<Func> data = new ArrayList<>();
        Drawable[] icon_ = ResUtils.getDrawableArray(context, icon);
        String[] title_ = context.getResources().getStringArray(title);
        int[] colors_ = ResUtils.getIntArray(color);
        for (int i = 0; i < title_.length; i++) {
            Func item = new Func(icon_[i], title_[i], colors_[i]);
            data.add(item);
        }
        return data;
    }

    public static List<Func> getDPFFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.dpf_func_title, R.array.dpf_func_icon, R.array.dpf_fun_icon_color);
    }

    public static List<Func> getJfg618eFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.jfg618e_func_title, R.array.jfg618e_func_icon, R.array.jfg618e_fun_icon_color);
    }

    public static List<Func> getC63FFt4DPFFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.c63fft4dpf_func_title, R.array.c63fft4dpf_func_icon, R.array.c63fft4dpf_fun_icon_color);
    }

    public static List<Func> getEcr24ht4FuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.ecr24ht4dpf_func_title, R.array.ecr24ht4dpf_func_icon, R.array.ecr24ht4dpf_fun_icon_color);
    }

    public static List<Func> getJfgst4FuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.jfgst4_func_title, R.array.jfgst4_func_icon, R.array.jfgst4_fun_icon_color);
    }

    public static List<Func> getLyxfFuncAdapterItem(Context context) {
        return getFuncItems(context, R.array.lyxf_func_title, R.array.lyxf_func_icon, R.array.lyxf_fun_icon_color);
    }

    /**
     * 获取其他功能
     */
    public static List<Funcs> getFuncsAdapterItem(Context context) {
        return getFuncsItems(context, R.array.funcs_title, R.array.funcs_icon, R.array.funcs_icon_color);
    }

    /**
     * Same zip again, producing Funcs beans; titles set the count and icon and color arrays must
     * be at least as long.
     */
    @NonNull
    private static List<Funcs> getFuncsItems(Context context, int title, int icon, int color) {
        List<Funcs> data = new ArrayList<>();
        Drawable[] icon_ = ResUtils.getDrawableArray(context, icon);
        String[] title_ = context.getResources().getStringArray(title);
        int[] colors_ = ResUtils.getIntArray(color);
        for (int i = 0; i < title_.length; i++) {
            Funcs item = new Funcs(icon_[i], title_[i], colors_[i]);
            data.add(item);
        }
        return data;
    }



    /**
     * 获取搜索列表项
     */
    public static List<SearchAdapterItem> getSearchAdapterItem(Context context) {
        return getSearchItems(context, R.array.search_title, R.array.search_des, R.array.search_icon);
    }

    /**
     * Builds search rows from title, description and icon arrays; the argument order here is
     * title, description, icon, unlike the function builders, and description and icon arrays need
     * at least as many entries as titles.
     */
    @NonNull
    private static List<SearchAdapterItem> getSearchItems(Context context, int title, int des, int icon) {
        List<SearchAdapterItem> data = new ArrayList<>();
        String[] title_ = ResUtils.getStringArray(title);
        String[] des_ = ResUtils.getStringArray(des);
        Drawable[] icon_ = ResUtils.getDrawableArray(context, icon);
        for (int i = 0; i < title_.length; i++) {
            SearchAdapterItem item = new SearchAdapterItem(title_[i], des_[i], icon_[i]);
            data.add(item);
        }
        return data;
    }


    /**
     * Walks urls by index and reads titles at the same index, so a titles array shorter than urls
     * would throw; the result always has one item per URL.
     */
    public static List<BannerItem> getBannerList() {
        ArrayList<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = urls[i];
            item.title = titles[i];
            list.add(item);
        }
        return list;
    }

    /**
     * 从文件中获取省份信息
     */
    public static List<ProvinceInfo> getProvinceInfos() {
        // The anonymous TypeToken subclass keeps the List<ProvinceInfo> element type at runtime,
        // which erasure would drop from a plain class literal, so elements come back as
        // ProvinceInfo objects.
        return JsonUtil.fromJson(ResourceUtils.readStringFromAssert("province.json"), new TypeToken<List<ProvinceInfo>>() {
        }.getType());
    }

    /**
     * 获取诊断记录列表
     */
    public static List<DiagnoseRecordImage> getDiagnoseRecordImages(Context context) {
        return getImagesItems(context, R.array.img_title);
    }

    /**
     * Same as the one-argument form but with a caller-chosen title array.
     */
    public static List<DiagnoseRecordImage> getDiagnoseRecordImages(Context context, int resId) {
        return getImagesItems(context, resId);
    }

    /**
     * 获取改善诊断医图片
     */
    public static List<DiagnoseRecordImage> getImproveDiagnoseRecordImages(Context context) {
        return getImagesItems(context, R.array.improve_diagnose_record_title);
    }


    /**
     * 获取诊断记录列表
     */
    public static List<DiagnoseRecordImage> getZeroKmDiagnoseRecordImages(Context context) {
        return getImagesItems(context, R.array.zerokm_img_title);
    }

    /**
     * Same as the one-argument zero-km form but with a caller-chosen title array.
     */
    public static List<DiagnoseRecordImage> getZeroKmDiagnoseRecordImages(Context context, int resId) {
        return getImagesItems(context, resId);
    }

    /**
     * Grid entries pair each title with the icon at the same index.
     */
    public static List<AdapterItem> getGridItems(Context context) {
        return getGridItems(context, R.array.grid_titles_entry, R.array.grid_icons_entry);
    }


    /**
     * Zips titles and icons by index; an icon array shorter than the title array throws
     * ArrayIndexOutOfBoundsException.
     */
    private static List<AdapterItem> getGridItems(Context context, int title, int icon) {
        List<AdapterItem> data = new ArrayList<>();
        String[] titles = ResUtils.getStringArray(title);
        Drawable[] icons = ResUtils.getDrawableArray(context, icon);
        for (int i = 0; i < titles.length; i++) {
            AdapterItem item = new AdapterItem(titles[i], icons[i]);
            data.add(item);
        }
        return data;
    }

    /**
     * Creates one record per title. img_path is a freshly allocated array, so every filePath
     * starts as null, and showImg, imgIndex and position keep their defaults; those values can
     * only be filled in through the bean's setters.
     */
    @NonNull
    private static List<DiagnoseRecordImage> getImagesItems(Context context, int title) {
        List<DiagnoseRecordImage> data = new ArrayList<>();
        String[] title_ = ResUtils.getStringArray(title);
        String[] img_path = new String[title_.length];
        for (int i = 0; i < img_path.length; i++) {
            DiagnoseRecordImage item = new DiagnoseRecordImage(title_[i], img_path[i]);
            data.add(item);
        }
        return data;
    }
}
