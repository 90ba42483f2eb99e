// The server stand-in (test code): its city table. Ids and names come from the app's own
// assets/cities file (the same ResponseCities JSON the app reads) when it can be found; the
// coordinates below place the cities for location/ and goddess/nearby.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Cities {
    public static class City { public String id, name, province; public double lat, lon; }

    /** adcode, name, province, latitude, longitude; the first twelve are the hot cities */
    private static final String[] TABLE = {
        "110100,北京,北京,39.904,116.407", "310100,上海,上海,31.230,121.473", "440100,广州,广东,23.129,113.264",
        "440300,深圳,广东,22.543,114.057", "330100,杭州,浙江,30.274,120.155", "510100,成都,四川,30.572,104.066",
        "500100,重庆,重庆,29.563,106.551", "420100,武汉,湖北,30.593,114.305", "320100,南京,江苏,32.060,118.796",
        "610100,西安,陕西,34.341,108.940", "120100,天津,天津,39.084,117.201", "430100,长沙,湖南,28.228,112.938",
        "320500,苏州,江苏,31.299,120.585", "370200,青岛,山东,36.067,120.383", "370100,济南,山东,36.651,117.120",
        "210100,沈阳,辽宁,41.805,123.431", "210200,大连,辽宁,38.914,121.615", "230100,哈尔滨,黑龙江,45.803,126.535",
        "220100,长春,吉林,43.817,125.324", "410100,郑州,河南,34.747,113.625", "130100,石家庄,河北,38.042,114.515",
        "140100,太原,山西,37.871,112.549", "340100,合肥,安徽,31.821,117.227", "350100,福州,福建,26.075,119.297",
        "350200,厦门,福建,24.480,118.089", "360100,南昌,江西,28.682,115.858", "450100,南宁,广西,22.817,108.366",
        "460100,海口,海南,20.044,110.199", "530100,昆明,云南,24.880,102.833", "520100,贵阳,贵州,26.647,106.630",
        "620100,兰州,甘肃,36.061,103.834", "630100,西宁,青海,36.617,101.778", "640100,银川,宁夏,38.487,106.231",
        "650100,乌鲁木齐,新疆,43.825,87.617", "540100,拉萨,西藏,29.645,91.141", "150100,呼和浩特,内蒙古,40.842,111.749",
        "330200,宁波,浙江,29.868,121.544", "441900,东莞,广东,23.021,113.752", "440600,佛山,广东,23.022,113.122",
        "130200,唐山,河北,39.630,118.180", "130300,秦皇岛,河北,39.935,119.600", "130600,保定,河北,38.874,115.465",
        "140200,大同,山西,40.077,113.300", "150200,包头,内蒙古,40.658,109.840", "220200,吉林,吉林,43.838,126.550",
        "230200,齐齐哈尔,黑龙江,47.354,123.918", "320200,无锡,江苏,31.491,120.312", "320300,徐州,江苏,34.205,117.285",
        "320400,常州,江苏,31.811,119.974", "330300,温州,浙江,27.994,120.699", "340200,芜湖,安徽,31.353,118.433",
        "350500,泉州,福建,24.874,118.676", "360700,赣州,江西,25.831,114.935", "370600,烟台,山东,37.464,121.448",
        "410300,洛阳,河南,34.619,112.454", "420500,宜昌,湖北,30.692,111.287", "430200,株洲,湖南,27.827,113.134",
        "440400,珠海,广东,22.271,113.577", "450300,桂林,广西,25.274,110.290", "460200,三亚,海南,18.253,109.512",
        "510700,绵阳,四川,31.468,104.679", "520300,遵义,贵州,27.726,106.927", "530700,丽江,云南,26.855,100.227",
        "610300,宝鸡,陕西,34.362,107.238", "810000,香港,香港,22.320,114.174", "820000,澳门,澳门,22.199,113.544", "710100,台北,台湾,25.033,121.565"};

    final Map<String, City> byId = new LinkedHashMap<>();
    final List<City> hot = new ArrayList<>();

    Cities() {
        Map<String, City> byName = new LinkedHashMap<>();
        for (String row : TABLE) {
            String[] f = row.split(",");
            City c = new City();
            c.id = f[0]; c.name = f[1]; c.province = f[2]; c.lat = Double.parseDouble(f[3]); c.lon = Double.parseDouble(f[4]);
            byName.put(c.name, c);
        }
        File asset = new File(System.getProperty("stubserver.cities", "src/main/assets/cities"));
        try {
            JsonNode root = new ObjectMapper().readTree(asset);
            for (int i = 0; i < root.get("province").size(); i++) {
                for (JsonNode n : root.get("city").get(i)) {
                    City c = new City();
                    c.id = n.get("id").asText(); c.name = n.get("name").asText(); c.province = root.get("province").get(i).asText();
                    City known = byName.get(c.name.replaceAll("市$", ""));
                    if (known != null) { c.lat = known.lat; c.lon = known.lon; } else { c.lat = Double.NaN; c.lon = Double.NaN; }
                    byId.put(c.id, c);
                }
            }
        } catch (Exception e) {
            for (City c : byName.values()) byId.put(c.id, c);
        }
        for (String row : TABLE) {
            String name = row.split(",")[1];
            byId.values().stream().filter(c -> c.name.replaceAll("市$", "").equals(name)).findFirst().ifPresent(hot::add);
            if (hot.size() == 12) break;
        }
    }

    City get(String id) { return id == null ? null : byId.get(id); }

    /** the placed city nearest to a point */
    City nearest(double lat, double lon) {
        City best = null;
        for (City c : byId.values()) {
            if (!Double.isNaN(c.lat) && (best == null || km(lat, lon, c.lat, c.lon) < km(lat, lon, best.lat, best.lon))) best = c;
        }
        return best;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLon = (lon2 - lon1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
