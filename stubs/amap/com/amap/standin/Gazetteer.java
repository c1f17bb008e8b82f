// Stand-in for AMap's map, location, search and navigation: the places its online searches know.
// A small in-memory gazetteer (a few districts and streets, seeded below); a test or the start adds
// its own with add(). Keyword searches (POI) and the reverse geocoding of the location client are
// answered from it.
package com.amap.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Gazetteer {

    /** Reverse geocoding names the nearest place within this many metres. */
    public static final double ADDRESS_RADIUS = 50_000;

    public static final class Place {
        public final String province, city, district, street, name, adcode, citycode;
        public final double latitude, longitude;

        Place(String province, String city, String district, String street, String name, String adcode, String citycode,
              double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.name = name;
            this.adcode = adcode;
            this.citycode = citycode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        List<String> parts() {
            List<String> parts = new ArrayList<>();
            for (String s : new String[]{province, city, district, street, name}) if (s != null && !s.isEmpty()) parts.add(s);
            return parts;
        }

        /** The full address: province, city, district, street and name run together. */
        public String address() {
            return String.join("", parts());
        }

        /** Rank of a keyword hit (0 = every part named), or -1 when the keyword doesn't name this place. */
        int rank(String keyword) {
            List<String> parts = parts();
            int used = used(keyword, parts, 0);
            if (used > 0) return parts.size() - used;
            return name != null && !keyword.isEmpty() && name.contains(keyword) ? parts.size() : -1;
        }

        /** Most parts that, in order and some left out, spell the keyword; -1 if none do. */
        private static int used(String keyword, List<String> parts, int from) {
            if (keyword.isEmpty()) return 0;
            int best = -1;
            for (int i = from; i < parts.size(); i++) {
                if (keyword.startsWith(parts.get(i))) {
                    int rest = used(keyword.substring(parts.get(i).length()), parts, i + 1);
                    if (rest >= 0) best = Math.max(best, rest + 1);
                }
            }
            return best;
        }
    }

    private static final List<Place> PLACES = new CopyOnWriteArrayList<>();

    static {
        PLACES.add(new Place("山东省", "济南市", "历下区", null, null, "370102", "0531", 36.6664, 117.0764));
        PLACES.add(new Place("山东省", "济南市", "历下区", "泉城路街道", null, "370102", "0531", 36.6660, 117.0220));
        PLACES.add(new Place("山东省", "济南市", "槐荫区", null, null, "370104", "0531", 36.6513, 116.9012));
        PLACES.add(new Place("山东省", "济南市", "章丘区", null, null, "370114", "0531", 36.6813, 117.5266));
        PLACES.add(new Place("山东省", "淄博市", "张店区", null, null, "370303", "0533", 36.8070, 118.0176));
        PLACES.add(new Place("山东省", "青岛市", "城阳区", null, null, "370214", "0532", 36.3075, 120.3961));
        PLACES.add(new Place("山东省", "青岛市", "城阳区", "城阳街道", null, "370214", "0532", 36.3090, 120.3780));
        PLACES.add(new Place("安徽省", "合肥市", "蜀山区", null, null, "340104", "0551", 31.8512, 117.2605));
        PLACES.add(new Place("北京市", "北京市", "东城区", null, null, "110101", "010", 39.9288, 116.4161));
        PLACES.add(new Place("上海市", "上海市", "浦东新区", null, null, "310115", "021", 31.2215, 121.5447));
    }

    private Gazetteer() {
    }

    /** Adds a place (street and name may be null) and returns it. */
    public static Place add(String province, String city, String district, String street, String name,
                            double latitude, double longitude) {
        Place p = new Place(province, city, district, street, name, null, null, latitude, longitude);
        PLACES.add(p);
        return p;
    }

    public static void remove(Place place) {
        PLACES.remove(place);
    }

    /**
     * Places a keyword names: the keyword is the place's province, city, district, street and name
     * run together in that order, any of them left out (or it is part of the place's name). Places
     * the keyword names fully come first, then those in {@code city}.
     */
    public static List<Place> search(String keyword, String city) {
        String k = keyword == null ? "" : keyword.replaceAll("\\s+", "");
        List<Place> hits = new ArrayList<>();
        List<Integer> ranks = new ArrayList<>();
        for (Place p : PLACES) {
            int rank = p.rank(k);
            if (rank >= 0) {
                hits.add(p);
                ranks.add(rank * 2 + (city == null || city.isEmpty() || city.equals(p.city) ? 0 : 1));
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < hits.size(); i++) order.add(i);
        order.sort(Comparator.comparingInt(ranks::get));
        List<Place> sorted = new ArrayList<>();
        for (int i : order) sorted.add(hits.get(i));
        return sorted;
    }

    /** The nearest place within {@link #ADDRESS_RADIUS}, or null. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = ADDRESS_RADIUS;
        for (Place p : PLACES) {
            double d = Geo.distance(latitude, longitude, p.latitude, p.longitude);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }
}
