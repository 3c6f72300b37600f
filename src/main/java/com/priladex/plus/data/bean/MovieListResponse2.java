/*
 * Models a paged list reply as a three-level tree: the response holds DataBeanX sections, each
 * section holds DataBean groups, and each group holds Movies20Bean items, which can nest further
 * through s_mlist. Alongside data sit counts, a keyword list, a GuideInfo, a MoreInfo, and a
 * shortcut list of DataBean groups. ListItem, ModuleBean and MovieListResponse reuse these nested
 * types, so a field change here affects all of them. Every getter returns its field directly, so
 * lists are shared with callers and unset values come back as null or 0.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so Java derives one from each class's shape;
 * adding, removing or renaming a field changes it and stops copies serialized earlier from being
 * read back.
 */
public class MovieListResponse2 implements Serializable {
    /**
     * status, pagecnt and total are ints that stay 0 when not set, so a real 0 cannot be told
     * apart from a missing value.
     */
    public int status;
    /**
     * Nothing here checks pagecnt or total against each other or against the size of data.
     */
    public int pagecnt;
    public int total;
    /**
     * imu and mgk are plain strings, each with both a getter and a setter.
     */
    public String imu;
    public String mgk;
    /**
     * eig and mig hold one GuideInfo and one MoreInfo, and their setters store the given object as
     * is.
     */
    public GuideInfo eig;
    public MoreInfo mig;
    /**
     * kws is returned by getKws without copying, so callers share it.
     */
    public List<String> kws;
    /**
     * data holds the sections, while shortcut skips a level and holds DataBean groups directly.
     */
    public List<DataBeanX> data;
    public List<DataBeanX.DataBean> shortcut;

    /**
     * Returns the section list itself, so adding or removing through it changes this response.
     */
    public List<DataBeanX> getData() {
        return data;
    }

    public GuideInfo getEig() {
        return eig;
    }

    public String getImu() {
        return imu;
    }

    public List<String> getKws() {
        return kws;
    }

    public String getMgk() {
        return mgk;
    }

    public MoreInfo getMig() {
        return mig;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public List<DataBeanX.DataBean> getShortcut() {
        return shortcut;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Setters exist only for eig, imu, mgk and mig; the other fields are assigned directly.
     */
    public void setEig(GuideInfo eig) {
        this.eig = eig;
    }

    public void setImu(String imu) {
        this.imu = imu;
    }

    public void setMgk(String mgk) {
        this.mgk = mgk;
    }

    public void setMig(MoreInfo mig) {
        this.mig = mig;
    }

    /**
     * A reduced entry with only id, title, cover and desc, used by DataBeanX.data_rs and
     * ListItem.featureShortDramasData.
     */
    public static class DataBeanRs implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String desc;
    }

    /**
     * One section: a large set of display, text and link strings, its own int total, and six lists
     * of groups or items. Any of these lists may be null, and nothing here requires one to be
     * filled.
     */
    public static class DataBeanX implements Serializable {
        /**
         * data_type, display_type and info_type are strings, so comparisons against them must use
         * equals, not ==.
         */
        public String data_type;
        public String app_name;
        public String btt4;
        public String bttext1;
        public String bttext2;
        public String bttext3;
        public String cover;
        public String d1;
        public String desc;
        public String display_type;
        public String icon1;
        public String info_type;
        public String k1;
        public String k3;
        public String k4;
        public String k5;
        public String k6;
        public String klink;
        public String link1;
        public String link2;
        public String moreflag;
        public String name;
        public String name2;
        public String open_mode;
        public String playlist_key;
        public String s2;
        public String s3;
        public String s3img;
        public String secname;
        public String seeall;
        public String seeall_value;
        public String subtitle;
        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text6;
        public String text7;
        public String text8;
        public String text9;
        public String text10;
        public String text11;
        public String text12;
        public String text13;
        public String text14;
        public String text17;
        public String top_coll;
        /**
         * This section-level total is separate from the response-level total and from the size of
         * data.
         */
        public int total;
        /**
         * bgcovers is a list of strings, unlike the single cover string.
         */
        public List<String> bgcovers;
        public CategoryData cldata;
        /**
         * data and data_charts hold DataBean groups, while movies_info, stars_info and tvshow_info
         * skip the group level and hold Movies20Bean items directly.
         */
        public List<DataBean> data;
        public List<DataBean> data_charts;
        /**
         * data_rs uses the reduced DataBeanRs shape.
         */
        public List<MovieListResponse2.DataBeanRs> data_rs;
        public List<DataBean.Movies20Bean> movies_info;
        public List<DataBean.Movies20Bean> stars_info;
        public List<DataBean.Movies20Bean> tvshow_info;

        /**
         * Every field of this section except cldata has a getter, and cldata is read through the
         * field.
         */
        public String getApp_name() {
            return app_name;
        }

        public List<String> getBgcovers() {
            return bgcovers;
        }

        public String getBtt4() {
            return btt4;
        }

        public String getBttext1() {
            return bttext1;
        }

        public String getBttext2() {
            return bttext2;
        }

        public String getBttext3() {
            return bttext3;
        }

        public String getCover() {
            return cover;
        }

        public String getD1() {
            return d1;
        }

        /**
         * Returns the charts list directly, which stays null unless it was assigned.
         */
        public List<DataBean> getData_charts() {
            return data_charts;
        }

        public List<MovieListResponse2.DataBeanRs> getData_rs() {
            return data_rs;
        }

        public String getData_type() {
            return data_type;
        }

        /**
         * Returns the group list itself, so sorting it in place reorders this section.
         */
        public List<DataBean> getData() {
            return data;
        }

        public String getDesc() {
            return desc;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getIcon1() {
            return icon1;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getK1() {
            return k1;
        }

        public String getK3() {
            return k3;
        }

        public String getK4() {
            return k4;
        }

        public String getK5() {
            return k5;
        }

        public String getK6() {
            return k6;
        }

        public String getKlink() {
            return klink;
        }

        public String getLink1() {
            return link1;
        }

        public String getLink2() {
            return link2;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public List<DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }

        public String getName2() {
            return name2;
        }

        public String getName() {
            return name;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getS2() {
            return s2;
        }

        public String getS3img() {
            return s3img;
        }

        public String getS3() {
            return s3;
        }

        public String getSecname() {
            return secname;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getSeeall() {
            return seeall;
        }

        public List<DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getText10() {
            return text10;
        }

        public String getText11() {
            return text11;
        }

        public String getText12() {
            return text12;
        }

        public String getText13() {
            return text13;
        }

        public String getText14() {
            return text14;
        }

        public String getText17() {
            return text17;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }

        public String getText4() {
            return text4;
        }

        public String getText6() {
            return text6;
        }

        public String getText7() {
            return text7;
        }

        public String getText8() {
            return text8;
        }

        public String getText9() {
            return text9;
        }

        public String getTop_coll() {
            return top_coll;
        }

        /**
         * Returns the section's own count; nothing ties it to the size of data.
         */
        public int getTotal() {
            return total;
        }

        /**
         * Returns the item list directly, which is distinct from the same-named list on DataBean.
         */
        public List<DataBean.Movies20Bean> getTvshow_info() {
            return tvshow_info;
        }

        /**
         * One group inside a section, with its own id, title, name and cover strings, several
         * further strings, and two Movies20Bean lists. gif and logo have no getters. The shortcut
         * list and several ListItem lists reuse this type.
         */
        public static class DataBean implements Serializable {
            public String id;
            public String title;
            public String name;
            public String cover;
            public String mv;
            public String ss_id;
            public String type;
            public String gif;
            public String logo;
            /**
             * movies_20 and tvshow_info are separate lists with no link kept between them.
             */
            public List<Movies20Bean> movies_20;
            public List<Movies20Bean> tvshow_info;

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns movies_20 itself, so callers share it with this group.
             */
            public List<Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public String getMv() {
                return mv;
            }

            public String getName() {
                return name;
            }

            public String getSs_id() {
                return ss_id;
            }

            public String getTitle() {
                return title;
            }

            public List<Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            public String getType() {
                return type;
            }

            /**
             * A single item whose strings hold display and descriptive text. order is its only int
             * field and defaults to 0, and s_mlist lets an item hold children of the same type, so
             * items can nest to any depth.
             */
            public static class Movies20Bean implements Serializable {
                public String id;
                public String title;
                public String cover;
                public String board;
                public String board_id_1;
                public String board_id_2;
                /**
                 * c_cnts and cnts are strings, so numeric use needs parsing.
                 */
                public String c_cnts;
                public String cnts;
                public String country;
                public String description;
                public String flag;
                public String gif;
                public String m_type;
                public String m_type_2;
                public String new_flag;
                public String open_type;
                public String pub_date;
                public String quality;
                /**
                 * rate has a setter, as does id, so callers can overwrite either after loading.
                 */
                public String rate;
                public String ss_eps;
                public String star_name;
                public String stars;
                public String tags;
                public String update;
                public int order;
                /**
                 * s_mlist is recursive, and nothing here caps its depth, so code walking it must
                 * stop on null.
                 */
                public List<Movies20Bean> s_mlist;

                public String getBoard_id_1() {
                    return board_id_1;
                }

                public String getBoard_id_2() {
                    return board_id_2;
                }

                public String getBoard() {
                    return board;
                }

                public String getC_cnts() {
                    return c_cnts;
                }

                public String getCnts() {
                    return cnts;
                }

                public String getCountry() {
                    return country;
                }

                public String getCover() {
                    return cover;
                }

                public String getDescription() {
                    return description;
                }

                public String getFlag() {
                    return flag;
                }

                public String getGif() {
                    return gif;
                }

                public String getId() {
                    return id;
                }

                public String getM_type_2() {
                    return m_type_2;
                }

                public String getM_type() {
                    return m_type;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public String getOpen_type() {
                    return open_type;
                }

                /**
                 * Returns a primitive, so an unset order reads as 0 rather than null.
                 */
                public int getOrder() {
                    return order;
                }

                public String getPub_date() {
                    return pub_date;
                }

                public String getQuality() {
                    return quality;
                }

                public String getRate() {
                    return rate;
                }

                /**
                 * Returns the child list directly, which is null for an item whose children were
                 * never assigned.
                 */
                public List<Movies20Bean> getS_mlist() {
                    return s_mlist;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public String getStar_name() {
                    return star_name;
                }

                public String getStars() {
                    return stars;
                }

                public String getTags() {
                    return tags;
                }

                public String getTitle() {
                    return title;
                }

                public String getUpdate() {
                    return update;
                }

                /**
                 * setId and setRate overwrite their fields without checks, so null is accepted.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }
        }
    }
}
