/*
 * Builds Solr request parameter sets for house, community, area and notification searches; each
 * public method fills a new JxRequestParams with query, filter, field list, sort, paging and
 * grouping values and returns it without sending anything. Free text placed after a field name
 * passes through escapeQueryChars first, while limit, paixu and createTime strings are inserted as
 * given and must already be valid query syntax. Map methods turn comma-separated coordinate pairs
 * into range clauses, and the geo-search methods percent-encode their values. The class keeps no
 * fields, so one instance can serve any number of calls.
 */
package com.eldedor.medical.utils;

import com.eldedor.medical.http.JxRequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class JxSolrUtil {

    public JxSolrUtil() {
    }

    /**
     * Prefixes every Lucene/Solr syntax character and any whitespace with a backslash so user
     * input is matched literally rather than parsed as operators or wildcards; for example "a b:c"
     * becomes "a\ b\:c". A null input returns null, and callers that concatenate it then produce
     * the text "null" after the field name.
     */
    private static String escapeQueryChars(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '+' || c == '-' || c == '!' || c == '(' || c == ')'
                    || c == ':' || c == '^' || c == '[' || c == ']' || c == '"'
                    || c == '{' || c == '}' || c == '~' || c == '*' || c == '?'
                    || c == '|' || c == '&' || c == ';' || c == '/'
                    || Character.isWhitespace(c)) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public JxRequestParams getParamsCommunityName(String input, String page,
                                                  String pageSize) {
        JxRequestParams params = new JxRequestParams();
        // The escaped name is an exact term match on communityName; a null input yields
        // "communityName:null".
        params.put("q", "communityName:" + escapeQueryChars(input));
        params.put(
                "fl",
                "latitude,longitude,avgPrice,communityName,id,hsCnt,bdId,bbdId,avgPrice");
        params.put("wt", "json");
        // Converts a 1-based page number to a 0-based row offset: page "3" with pageSize "20"
        // gives start 40, and page "1" gives 0. Non-numeric page or pageSize strings throw
        // NumberFormatException.
        int pagestart = (Integer.parseInt(page) - 1)
                * Integer.parseInt(pageSize);
        params.put("start", pagestart + "");
        params.put("rows", pageSize);
        return params;
    }

    /**
     * Builds a type-ahead suggestion query: the escaped input is wrapped in leading and trailing
     * wildcards and searched in the caller-chosen field q and in temp1, addr and bbdName, joined
     * with OR. Only the first 10 hits are requested.
     */
    public JxRequestParams getParamsThinkESF(String q, String input) {
        JxRequestParams params = new JxRequestParams();
        // Escaping before the wildcards are added keeps any * or ? typed by the user literal, so
        // only the surrounding asterisks act as wildcards.
        input = escapeQueryChars(input);
        params.put("q", q + ":*" + input + "*" + " OR temp1:*" + input
                + "*" + " OR addr:*" + input + "*" + " OR bbdName:*" + input
                + "*");
        params.put(
                "fl",
                "communityName,id,latitude,longitude,hsCnt,bdId,bbdId,avgPrice,addr");
        params.put("wt", "json");
        params.put("start", "0");
        params.put("rows", "10");
        return params;
    }

    /**
     * Same four-field wildcard suggestion query as getParamsThinkESF, but the field list asks for
     * hrCnt instead of hsCnt, bdId, bbdId and avgPrice.
     */
    public JxRequestParams getParamsThinkZF(String q, String input) {
        JxRequestParams params = new JxRequestParams();
        input = escapeQueryChars(input);
        params.put("q", q + ":*" + input + "*" + " OR temp1:*" + input
                + "*" + " OR addr:*" + input + "*" + " OR bbdName:*" + input
                + "*");
        params.put("fl", "communityName,id,latitude,longitude,hrCnt,addr");
        params.put("wt", "json");
        params.put("start", "0");
        params.put("rows", "10");
        return params;
    }

    public JxRequestParams getParamsSearchHouseNew(String communityname) {
        JxRequestParams params = new JxRequestParams();
        // The caller's string is used unescaped as the whole query, so it may carry its own field
        // names and operators.
        params.put("q", communityname);
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getParamsCommunityHouseList(String communityName,
                                                       String page, String pageSize) {
        // Delegates with an empty sort, which the four-argument overload replaces with the default
        // "disUpdateTime desc".
        return getParamsCommunityHouseList(communityName, page, pageSize, "");
    }

    public JxRequestParams getParamsCommunityHouseList(String communityName,
                                                       String page, String pageSize, String paixu) {
        JxRequestParams params = new JxRequestParams();
        // With no community name the query matches all documents, so only the houseStatus filter
        // narrows the list.
        if (JxStringUtils.isNullOrEmpty(communityName)) {
            params.put("q", "*:*");
        } else {
            params.put("q", "communityName:" + escapeQueryChars(communityName));
        }
        // A non-empty paixu replaces the whole sort specification rather than adding to the
        // default.
        params.put("sort", JxStringUtils.isNullOrEmpty(paixu) ?
                "disUpdateTime desc" : paixu);
        // Range filter keeping only documents whose houseStatus is 1 or higher; the * makes the
        // upper end open.
        params.put("fq", "houseStatus:[1 TO *]");
        params.put(
                "fl",
                "numFound,houseTitle,houseTotalPrice,fullViewPath,updateTime,id,charge,google,buildingArea,totalFloors,floorNo,hallNums,bedroomNums,communityId,supportName,disCreateTime,disUpdateTime, bbdName1, bdName,,agentName");
        params.put("wt", "json");
        int pagestart = (Integer.parseInt(page) - 1)
                * Integer.parseInt(pageSize);
        params.put("start", pagestart + "");
        params.put("rows", pageSize);
        return params;
    }

    public JxRequestParams getParamsHouseDetail(String id) {
        JxRequestParams params = new JxRequestParams();
        // An empty id falls back to matching every document rather than returning nothing.
        if (JxStringUtils.isNullOrEmpty(id)) {
            params.put("q", "*:*");
        } else {
            params.put("q", "id:" + escapeQueryChars(id));
        }
        params.put(
                "fl",
                "picBigPath,picListPath,picSmallPath,tabName,buildName,hdName,houseTitle,houseTotalPrice,houseUnitPrice,hoName,hallNums,bedroomNums,fullViewPath,bathroomNums,google,buildingArea,totalFloor,floorNo,updateTime,charge" +
                        ",finishedYear,houseAge,houseType,houseTypeName,createTime,totalFloors,ifHaveBasement,google,ifHaveCarage,ifHaveGarden,ifHaveParking,houseInfo,houseText,communityId," +
                        "communityName,supportName,disCreateTime,disUpdateTime,bbdName, bdName,id,agentName,mobile");
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getParamsCommunityDetail(String id) {
        JxRequestParams params = new JxRequestParams();
        if (JxStringUtils.isNullOrEmpty(id)) {
            params.put("q", "*:*");
        } else {
            params.put("q", "id:" + escapeQueryChars(id));
        }
        params.put(
                "fl",
                "picBigPath,picListPath,picSmallPath,communityName,fullViewPath,avgPrice,communityDesc," +
                        "buildingType,communityTypeName,propertyType,buildFinishedYear,developerName,buildingTypeName,communityText," +
                        "quanpin,id,hsCnt,parkingSpace,greenRate,volumeRate,google,latitude,longitude");
        params.put("wt", "json");
        return params;
    }

    /**
     * Groups houses on one subway line by appSubwayStation, so each station appears once; under
     * Solr grouping, rows 1000 limits the number of groups, not individual houses.
     */
    public JxRequestParams getHousesBySubway(String appSubwayLine) {
        JxRequestParams params = new JxRequestParams();
        params.put("fl", "appSubwayLine,appSubwayStation,longitude,latitude");
        params.put("rows", "1000");
        params.put("fq", "houseStatus:[1 TO *]");
        params.put("group", "true");
        params.put("group.field", "appSubwayStation");
        params.put("wt", "json");
        params.put("q", "appSubwayLine:" + escapeQueryChars(appSubwayLine));
        return params;
    }

    /**
     * Limits communities to a map rectangle on one subway line: latitude and longitude each hold
     * two comma-separated values, for example "31.2,31.1" and "121.5,121.4". A value missing its
     * comma throws ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
     */
    public JxRequestParams getHousesXiaoQuBySubway(String latitude,
                                                   String longitude, String appSubwayLine) {
        JxRequestParams params = new JxRequestParams();
        appSubwayLine = escapeQueryChars(appSubwayLine);
        double julix1 = Double.parseDouble(latitude.split(",")[0]);
        double julix2 = Double.parseDouble(latitude.split(",")[1]);
        double juliy1 = Double.parseDouble(longitude.split(",")[0]);
        double juliy2 = Double.parseDouble(longitude.split(",")[1]);
        // The four branches order each pair so the smaller value is the range start; with the
        // example above the first branch gives latitude:[31.1 TO 31.2] AND longitude:[121.4 TO
        // 121.5]. If the two latitudes or the two longitudes are equal, no branch matches and no q
        // is set.
        if (julix1 > julix2 && juliy1 > juliy2) {
            params.put("q", "latitude:[" + julix2 + " TO " + julix1
                    + "] AND longitude:[" + juliy2 + " TO " + juliy1 + "]"
                    + " AND appSubwayLine:" + appSubwayLine);
        } else if (julix2 > julix1 && juliy1 > juliy2) {
            params.put("q", "latitude:[" + julix1 + " TO " + julix2
                    + "] AND longitude:[" + juliy2 + " TO " + juliy1 + "]"
                    + " AND appSubwayLine:" + appSubwayLine);
        } else if (julix1 > julix2 && juliy2 > juliy1) {
            params.put("q", "latitude:[" + julix2 + " TO " + julix1
                    + "] AND longitude:[" + juliy1 + " TO " + juliy2 + "]"
                    + " AND appSubwayLine:" + appSubwayLine);
        } else if (julix1 < julix2 && juliy1 < juliy2) {
            params.put("q", "latitude:[" + julix1 + " TO " + julix2
                    + "] AND longitude:[" + juliy1 + " TO " + juliy2 + "]"
                    + " AND appSubwayLine:" + appSubwayLine);
        }
        params.put("fl", "google,latitude,longitude,id,communityName,communityId");
        params.put("rows", "1000");
        params.put("group", "true");
        // Grouping by communityName returns one representative house per community, up to 1000
        // communities.
        params.put("group.field", "communityName");
        params.put("wt", "json");
        params.put("fq", "houseStatus:[1 TO *]");
        return params;
    }

    /**
     * Chooses among three query modes: a map rectangle when isLocation is false and xiaoqu is
     * empty, a community-name match when xiaoqu is given, and a radius search around a single
     * point when isLocation is true. In the first two modes latitude and longitude are
     * comma-separated pairs; in the radius mode they are single values.
     */
    public JxRequestParams getParamsHomeMapDetail(String latitude,
                                                  String longitude, String limit, String xiaoqu,
                                                  boolean isESF, boolean isLocation, String distance) {
        JxRequestParams params = new JxRequestParams();
        if (!isLocation) {
            if (JxStringUtils.isNullOrEmpty(xiaoqu)) {
                double julix1 = Double.parseDouble(latitude.split(",")[0]);
                double julix2 = Double.parseDouble(latitude.split(",")[1]);
                double juliy1 = Double.parseDouble(longitude.split(",")[0]);
                double juliy2 = Double.parseDouble(longitude.split(",")[1]);
                // Same ordering of the coordinate pairs as in getHousesXiaoQuBySubway; a non-empty
                // limit is appended after AND as a raw query clause.
                if (julix1 > julix2 && juliy1 > juliy2) {
                    if (!JxStringUtils.isNullOrEmpty(limit)) {
                        params.put("q", "latitude:[" + julix2 + " TO "
                                + julix1 + "] AND longitude:[" + juliy2 + " TO "
                                + juliy1 + "] AND " + limit);
                    } else {
                        params.put("q", "latitude:[" + julix2 + " TO "
                                + julix1 + "] AND longitude:[" + juliy2 + " TO "
                                + juliy1 + "]");
                    }
                } else if (julix2 > julix1 && juliy1 > juliy2) {
                    if (!JxStringUtils.isNullOrEmpty(limit)) {
                        params.put("q", "latitude:[" + julix1 + " TO "
                                + julix2 + "] AND longitude:[" + juliy2 + " TO "
                                + juliy1 + "] AND " + limit);
                    } else {
                        params.put("q", "latitude:[" + julix1 + " TO "
                                + julix2 + "] AND longitude:[" + juliy2 + " TO "
                                + juliy1 + "]");
                    }
                } else if (julix1 > julix2 && juliy2 > juliy1) {
                    if (!JxStringUtils.isNullOrEmpty(limit)) {
                        params.put("q", "latitude:[" + julix2 + " TO "
                                + julix1 + "] AND longitude:[" + juliy1 + " TO "
                                + juliy2 + "] AND " + limit);
                    } else {
                        params.put("q", "latitude:[" + julix2 + " TO "
                                + julix1 + "] AND longitude:[" + juliy1 + " TO "
                                + juliy2 + "]");
                    }
                } else if (julix1 < julix2 && juliy1 < juliy2) {
                    if (!JxStringUtils.isNullOrEmpty(limit)) {
                        params.put("q", "latitude:[" + julix1 + " TO " + julix2
                                + "] AND longitude:[" + juliy1 + " TO " + juliy2
                                + "] AND " + limit);
                    } else {
                        params.put("q", "latitude:[" + julix1 + " TO " + julix2
                                + "] AND longitude:[" + juliy1 + " TO " + juliy2
                                + "]");
                    }
                }
            } else {
                // The escaped community name is used as the query, with the caller's limit clause
                // added when present.
                if (!JxStringUtils.isNullOrEmpty(limit)) {
                    params.put("q", "communityName:" + escapeQueryChars(xiaoqu)
                            + " AND " + limit + " AND communityName:" + escapeQueryChars(xiaoqu)
                    );
                } else {
                    params.put("q", "communityName:" + escapeQueryChars(xiaoqu));
                }
            }
            // The two field sets differ only in avgPrice and in the grouping key: communityId
            // here, communityName in the other branch.
            if (isESF) {
                params.put("fl", "google,latitude,avgPrice,longitude,id,communityName,communityId");
                params.put("rows", "1000");
                params.put("group", "true");
                params.put("group.field", "communityId");
                params.put("wt", "json");
                params.put("fq", "houseStatus:[1 TO *]");
            } else {
                params.put("fl", "google,latitude,longitude,id,communityName,communityId");
                params.put("rows", "1000");
                params.put("group", "true");
                params.put("group.field", "communityName");
                params.put("wt", "json");
                params.put("fq", "houseStatus:[1 TO *]");
            }
        } else {
            // Radius search: geofilt keeps documents whose google location field lies within d of
            // pt, and geodist() asc puts the nearest first; in Solr d is in kilometres. Query,
            // filter and sort values are percent-encoded with URLEncoder before they are stored.
            try {
                if (!JxStringUtils.isNullOrEmpty(limit)) {
                    if (isESF) {
                        params.put(
                                "q",
                                URLEncoder.encode("houseStatus:[1 TO *] AND "
                                        + limit, "utf-8"));
                    } else {
                        params.put("q", URLEncoder.encode(
                                "houseStatus:[1 TO *] AND " + limit, "utf-8"));
                    }
                } else {
                    if (isESF) {
                        params.put("q",
                                URLEncoder.encode("houseStatus:[1 TO *]", "utf-8"));
                    } else {
                        params.put("q",
                                URLEncoder.encode("houseStatus:[1 TO *]", "utf-8"));
                    }
                }
                params.put("group", "true");
                params.put("fq", URLEncoder.encode("{!geofilt}", "utf-8"));
                // Builds the centre point as "latitude,longitude", the form the google location
                // field is compared against.
                params.put("pt", latitude + "," + longitude);
                params.put("sfield", "google");
                params.put("sort", URLEncoder.encode("geodist() asc", "utf-8"));
                params.put("wt", "json");
                // Only the 20 nearest groups are requested, each grouped by communityName.
                params.put("rows", "20");
                params.put("d", distance);
                params.put("fl", "google,latitude,avgPrice,longitude,id,communityName,communityId");
                params.put("group.field", "communityName");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Returns business-district groups (bdName) with their coordinates, up to 40 groups. Without
     * both coordinate strings every listed house is searched; otherwise the bdLatitude/bdLongitude
     * rectangle is built from the comma pairs exactly as in the other map methods, with
     * houseStatus folded into q instead of an fq.
     */
    public JxRequestParams getParamsAllMapAreas(String limit, boolean isESF, String latitude, String longitude) {
        JxRequestParams params = new JxRequestParams();
        if (JxStringUtils.isNullOrEmpty(latitude) || JxStringUtils.isNullOrEmpty(longitude)) {
            params.put("q", "houseStatus:[1 TO *]");
        } else {
            double julix1 = Double.parseDouble(latitude.split(",")[0]);
            double julix2 = Double.parseDouble(latitude.split(",")[1]);
            double juliy1 = Double.parseDouble(longitude.split(",")[0]);
            double juliy2 = Double.parseDouble(longitude.split(",")[1]);
            if (julix1 > julix2 && juliy1 > juliy2) {
                params.put("q", "bdLatitude:[" + julix2 + " TO " + julix1
                        + "] AND bdLongitude:[" + juliy2 + " TO " + juliy1 + "]"
                        + " AND houseStatus:[1 TO *]");
            } else if (julix2 > julix1 && juliy1 > juliy2) {
                params.put("q", "bdLatitude:[" + julix1 + " TO " + julix2
                        + "] AND bdLongitude:[" + juliy2 + " TO " + juliy1 + "]"
                        + " AND houseStatus:[1 TO *]");
            } else if (julix1 > julix2 && juliy2 > juliy1) {
                params.put("q", "bdLatitude:[" + julix2 + " TO " + julix1
                        + "] AND bdLongitude:[" + juliy1 + " TO " + juliy2 + "]"
                        + " AND houseStatus:[1 TO *]");
            } else if (julix1 < julix2 && juliy1 < juliy2) {
                params.put("q", "bdLatitude:[" + julix1 + " TO " + julix2
                        + "] AND bdLongitude:[" + juliy1 + " TO " + juliy2 + "]"
                        + " AND houseStatus:[1 TO *]");
            }
        }
        params.put("fl", "bdId,bdName,bdLongitude,bdLatitude");
        params.put("rows", "40");
        params.put("group", "true");
        params.put("group.field", "bdName");
        params.put("wt", "json");
        return params;
    }

    /**
     * Finds districts inside a map rectangle using the bbdLatitude/bbdLongitude fields; the
     * coordinate pairs are required and parsed without an empty check, so null input throws
     * NullPointerException.
     */
    public JxRequestParams getParamsDistrictMapAreas(String latitude,
                                                     String longitude, boolean isESF) {
        JxRequestParams params = new JxRequestParams();
        double julix1 = Double.parseDouble(latitude.split(",")[0]);
        double julix2 = Double.parseDouble(latitude.split(",")[1]);
        double juliy1 = Double.parseDouble(longitude.split(",")[0]);
        double juliy2 = Double.parseDouble(longitude.split(",")[1]);

        if (julix1 > julix2 && juliy1 > juliy2) {
            params.put("q", "bbdLatitude:[" + julix2 + " TO " + julix1
                    + "] AND bbdLongitude:[" + juliy2 + " TO " + juliy1 + "]");
        } else if (julix2 > julix1 && juliy1 > juliy2) {
            params.put("q", "bbdLatitude:[" + julix1 + " TO " + julix2
                    + "] AND bbdLongitude:[" + juliy2 + " TO " + juliy1 + "]");
        } else if (julix1 > julix2 && juliy2 > juliy1) {
            params.put("q", "bbdLatitude:[" + julix2 + " TO " + julix1
                    + "] AND bbdLongitude:[" + juliy1 + " TO " + juliy2 + "]");
        } else if (julix1 < julix2 && juliy1 < juliy2) {
            params.put("q", "bbdLatitude:[" + julix1 + " TO " + julix2
                    + "] AND bbdLongitude:[" + juliy1 + " TO " + juliy2 + "]");
        }
        // Both branches return the same fields and differ only in the grouping key: bdName when
        // isESF is true, bbdName otherwise.
        if (isESF) {
            params.put("fl", "bbdName,bbdLongitude,bbdLatitude");
            params.put("rows", "1000");
            params.put("group", "true");
            params.put("group.field", "bdName");
            params.put("wt", "json");
        } else {
            params.put("fl", "bbdName,bbdLongitude,bbdLatitude");
            params.put("rows", "1000");
            params.put("group", "true");
            params.put("group.field", "bbdName");
            params.put("wt", "json");
        }
        params.put("fq", "houseStatus:[1 TO *]");
        return params;
    }

    public JxRequestParams getParamsCommunityHouseLimitList(
            String communityName, String page, String pageSize, String limit) {
        // Delegates with an empty sort, so the five-argument overload uses its default order.
        return getParamsCommunityHouseLimitList(communityName, page, pageSize, limit, "");
    }

    public JxRequestParams getParamsCommunityHouseLimitList(
            String communityName, String page, String pageSize, String limit,
            String paixu) {
        JxRequestParams params = new JxRequestParams();
        if (JxStringUtils.isNullOrEmpty(communityName)) {
            params.put("q", "*:*");
        } else {
            params.put("q", "communityName:" + escapeQueryChars(communityName));
        }
        // finalScore desc always stays the primary key; paixu only adds tie-breaking keys after
        // it, for example paixu "houseTotalPrice asc" gives "finalScore desc,houseTotalPrice asc".
        String sort = JxStringUtils.isNullOrEmpty(paixu) ?
                "finalScore desc,updateTime desc" : "finalScore desc," + paixu;
        if (!JxStringUtils.isNullOrEmpty(limit)) {
            // The caller's limit clause is combined with the houseStatus range inside a single
            // filter query.
            params.put("fq", limit + " AND houseStatus:[1 TO *]");
        } else {
            params.put("fq", "houseStatus:[1 TO *]");
        }
        params.put("sort", sort);
        params.put(
                "fl",
                "numFound,houseTitle,houseStatus,isNewTag,charge,houseTotalPrice,fullViewPath,updateTime,id,google,tabName,bbdName,addr,source,hoName,rental,communityName,buildingArea,totalFloors,floorNo,rentType,hallNums,bedroomNums,communityId,disCreateTime,picBigPath,finishedYear");
        params.put("wt", "json");
        int pagestart = (Integer.parseInt(page) - 1)
                * Integer.parseInt(pageSize);
        params.put("start", pagestart + "");
        params.put("rows", pageSize);
        return params;
    }

    public JxRequestParams getBedroomsParams(String communityName) {
        JxRequestParams params = new JxRequestParams();
        params.put("q", "communityName:" + escapeQueryChars(communityName));
        params.put("fq", "houseStatus:[1 TO *]");
        params.put("fl", "bedroomNums");
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getBedroomsParamsZF(String communityName) {
        JxRequestParams params = new JxRequestParams();
        params.put("q", "communityName:" + escapeQueryChars(communityName));
        params.put("fq", "houseStatus:[1 TO *]");
        params.put("fl", "rentType");
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getParamsNotifyList(String channelId,
                                               String userId, String deviceId, int type, String createTime,
                                               int page, int pageSize) {
        JxRequestParams params = new JxRequestParams();
        // Without a userId the notifications are looked up by device, restricted to deviceType 1;
        // createTime is inserted unescaped after createDate: and must already be valid query
        // syntax.
        if (JxStringUtils.isNullOrEmpty(userId)) {
            params.put("q", "deviceId:" + escapeQueryChars(deviceId) + " AND deviceType:1"
                    + " AND type:" + type + " AND status:1" + " AND createDate:"
                    + createTime);
        } else {
            params.put("q", "userId:" + escapeQueryChars(userId) + " AND type:" + type
                    + " AND status:1" + " AND createDate:" + createTime);
        }
        params.put("sort", "createDate desc");
        params.put(
                "fl",
                "houseId,houseTitle,houseStatus,trend,type,imageUrl,bathroom,bedroom,price,totalPrice,totalFloorNo,floorNo,hall,area,favoriteId,favoriteType,createTime");
        params.put("wt", "json");
        // Same 1-based paging as the String overloads but on ints, so page 2 with pageSize 15
        // gives start 15.
        int pagestart = (page - 1)
                * pageSize;
        params.put("start", String.valueOf(pagestart));
        params.put("rows", String.valueOf(pageSize));
        return params;
    }

    public JxRequestParams getParamsNotifySearchList(String channelId,
                                                     String userId, String createTime) {
        JxRequestParams params = new JxRequestParams();
        if (JxStringUtils.isNullOrEmpty(userId)) {
            params.put("q", "*:*");
        } else {
            params.put("q", "baiduUserId:" + escapeQueryChars(channelId)
                    + " AND status:1" + " AND createTime:"
                    + createTime);
        }
        params.put("sort", "createTime desc");
        params.put(
                "fl",
                "jxHouseId,houseTitle,imageUrl,bathroom,"
                        + "bedroom,price,totalFloorNo,floorNo,hall,area,type,historyId,totalPrice,bdId,houseType,acreage,houseage,feature");
        params.put("wt", "json");
        return params;
    }

    /**
     * Lists houses near a point: the query {!func}geodist() makes each document's score its
     * distance from pt on the google field, geofilt keeps those within distance, and an optional
     * community filter is added.
     */
    public JxRequestParams getParamsCommunityHouseLimitList(
            String communityName, String page, String pageSize, String limit,
            String paixu, String google, String distance) {
        JxRequestParams params = new JxRequestParams();
        try {
            String q = URLEncoder.encode("{!func}geodist()", "utf-8");
            // The literal & and = characters add fq, sfield, pt and d as further parameters inside
            // the q value; the pieces encoded with URLEncoder have their own &, {, } and spaces
            // percent-encoded, so they cannot be mistaken for those separators.
            q += "&fq=";
            q += URLEncoder.encode("{!geofilt}", "utf-8");
            q += "&sfield=google" + "&pt=" + google + "&d=" + distance;
            if (!JxStringUtils.isNullOrEmpty(communityName)) {
                q += "&fq=" + URLEncoder.encode("communityName:" + escapeQueryChars(communityName), "utf-8");
            }
            params.put("q", q);

            String sort = JxStringUtils.isNullOrEmpty(paixu) ?
                    "finalScore desc,score asc,updateTime desc" : "finalScore desc," + paixu;
            if (!JxStringUtils.isNullOrEmpty(limit)) {
                params.put("fq", URLEncoder.encode(limit + " AND houseStatus:[1 TO *]", "utf-8"));
            } else {
                params.put("fq", URLEncoder.encode("houseStatus:[1 TO *]", "utf-8"));
            }
            params.put("sort", URLEncoder.encode(sort, "utf-8"));
            params.put(
                    "fl",
                    "numFound,houseTitle,charge,houseTotalPrice,fullViewPath,updateTime,id,houseStatus,bbdName,isNewTag,google,tabName,score,source,addr,hoName,communityName,rental,buildingArea,disUpdateTime,totalFloors,floorNo,hallNums,bedroomNums,communityId,disCreateTime,picBigPath,finishedYear,rentType");
            params.put("wt", "json");
            int pagestart = (Integer.parseInt(page) - 1)
                    * Integer.parseInt(pageSize);
            params.put("start", pagestart + "");
            params.put("rows", pageSize);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Searches a fixed square about 0.01 degrees on each side whose lower corner is the given
     * point: latitude "31.2" gives a latitude range from 31.2 to about 31.21. The lower bounds are
     * the caller's strings as given, while the upper bounds are the parsed doubles plus 0.01.
     */
    public JxRequestParams getParamsHomeMapDetail(String latitude,
                                                  String longitude) {
        JxRequestParams params = new JxRequestParams();
        double x = Double.parseDouble(latitude) + 0.01;
        double y = Double.parseDouble(longitude) + 0.01;
        params.put("q", "latitude:[" + latitude + " TO " + x
                + "] AND longitude:[" + longitude + " TO " + y + "]");
        params.put("fl",
                "google,changCnt,latitude,longitude,communityName");
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getParamsHomeMapDetail(String latitude,
                                                  String longitude, String limit) {
        JxRequestParams params = new JxRequestParams();
        double x = Double.parseDouble(latitude) + 0.01;
        double y = Double.parseDouble(longitude) + 0.01;
        // A non-empty limit is placed in front of the coordinate ranges and joined with AND.
        params.put("q", (JxStringUtils.isNullOrEmpty(limit) ? "" : limit + " AND ")
                + "latitude:[" + latitude + " TO " + x
                + "] AND longitude:[" + longitude + " TO " + y + "]");
        params.put("fl",
                "google,changCnt,latitude,longitude,communityName");
        params.put("wt", "json");
        // Faceting on communityId adds a count of matching houses for each community to the
        // response.
        params.put("facet", "true");
        params.put("facet.field", "communityId");
        return params;
    }

    public JxRequestParams getParamsCommunityName(String input) {
        JxRequestParams params = new JxRequestParams();
        params.put("q", "communityName:" + escapeQueryChars(input));
        params.put("fl", "communityName,communityId");
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getParamsCommunityHouseList(String communityName) {
        JxRequestParams params = new JxRequestParams();
        params.put("q", "communityName:" + escapeQueryChars(communityName));
        params.put(
                "fl",
                "numFound,houseTitle,houseTotalPrice,photoPath,updateTime,id,google,buildingArea,totalFloors,floorNo,hallNums,bedroomNums,communityId");
        params.put("wt", "json");
        return params;
    }

    public JxRequestParams getParamsHouseList(String communityName) {
        JxRequestParams params = new JxRequestParams();
        // Matches every document; the communityName argument is not used in building this query.
        params.put("q", "*:*");
        params.put(
                "fl",
                "numFound,houseTitle,houseTotalPrice,photoPath,updateTime,id,google,buildingArea,totalFloors,floorNo,hallNums,bedroomNums,communityId");
        params.put("wt", "json");
        return params;
    }
}
