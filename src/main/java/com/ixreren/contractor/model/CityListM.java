/*
 * Holds a city-selection response: a status object plus a data block with the current city, a
 * district list, a hot-city list and a list of letter-grouped city buckets. Every nested type
 * except DataBean extends IndexEntity and declares getName and setName. DistrictBean,
 * CurrentCityBean and TotalCity return null from getName and drop the value passed to setName,
 * while HotCityBean and TotalCityBean store and return a real name. Fields pass through plain
 * getters and setters that store lists by reference, and anything never set stays null.
 */
package com.ixreren.contractor.model;

import java.util.List;

import me.yokeyword.indexablelistview.IndexEntity;

public class CityListM {

    /**
     * Both fields are public and also reachable through getters and setters, so a value written
     * directly is the same one the getter returns.
     */
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Private, so the nested data is reached only through the accessors below. Each accessor
         * returns exactly what was last set, or null, and the returned list is the same object,
         * not a copy.
         */
        private CurrentCityBean currentCity;
        private List<DistrictBean> districtList;
        private List<HotCityBean> hotCity;
        /**
         * Each TotalCity is itself a container of 26 letter lists, so the full city set is nested
         * three deep: this list, then a letter field, then TotalCityBean entries.
         */
        private List<TotalCity> totalCity;

        public List<DistrictBean> getDistrictList() {
            return districtList;
        }

        public void setDistrictList(List<DistrictBean> districtList) {
            this.districtList = districtList;
        }

        public CurrentCityBean getCurrentCity() {
            return currentCity;
        }

        public void setCurrentCity(CurrentCityBean currentCity) {
            this.currentCity = currentCity;
        }

        public List<HotCityBean> getHotCity() {
            return hotCity;
        }

        public void setHotCity(List<HotCityBean> hotCity) {
            this.hotCity = hotCity;
        }

        public List<TotalCity> getTotalCity() {
            return totalCity;
        }

        public void setTotalCity(List<TotalCity> totalCity) {
            this.totalCity = totalCity;
        }

        /**
         * A district entry: areaId and areaName are stored as given, and selected is kept as the
         * raw string with no conversion to a boolean.
         */
        public static class DistrictBean extends IndexEntity {

            private String selected;
            private String areaName;
            private String areaId;

            /**
             * Always returns null, and setName below ignores its argument, so the only label this
             * bean holds is areaName. A name passed to setName cannot be read back.
             */
            public String getName() {
                return null;
            }

            public void setName(String name) {
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * Only areaId, areaName and checked have accessors. state, code, parentId, areaCode,
         * areaLevel, name, id and createDate are private with no getter or setter, so outside this
         * class only reflection can read or write them.
         */
        public static class CurrentCityBean extends IndexEntity {

            private String state;
            private String code;
            private String areaName;
            private boolean checked;
            private String parentId;
            private String areaCode;
            private String areaId;
            private int areaLevel;
            private String name;
            private String id;
            private String createDate;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            /**
             * Returns null without reading the private name field, and setName below does not
             * write that field, so a name stored there is not visible through this pair.
             */
            public String getName() {
                return null;
            }

            public void setName(String name) {
            }



            /**
             * checked is a primitive boolean, so it reads false until setChecked(true) is called.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

        }

        /**
         * Unlike DistrictBean and CurrentCityBean, getName and setName here are backed by the name
         * field, so a name that is set is returned unchanged alongside areaName and areaId.
         */
        public static class HotCityBean  extends IndexEntity{

            private String areaName;
            private String areaId;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }


        // One list of cities per initial letter
        public static class TotalCity  extends IndexEntity {

            /**
             * Twenty-six public lists, one per letter from A to Z, each also behind a getter and
             * setter. A letter that is never set stays null rather than empty, so code walking
             * from A to Z has to skip null buckets. For example, a bucket object with only A and B
             * filled returns null from getC().
             */
            public List<TotalCityBean> A;
            public List<TotalCityBean> B;
            public List<TotalCityBean> C;
            public List<TotalCityBean> D;
            public List<TotalCityBean> E;
            public List<TotalCityBean> F;
            public List<TotalCityBean> G;
            public List<TotalCityBean> H;
            public List<TotalCityBean> I;
            public List<TotalCityBean> J;
            public List<TotalCityBean> K;
            public List<TotalCityBean> L;
            public List<TotalCityBean> M;
            public List<TotalCityBean> N;
            public List<TotalCityBean> O;
            public List<TotalCityBean> P;
            public List<TotalCityBean> Q;
            public List<TotalCityBean> R;
            public List<TotalCityBean> S;
            public List<TotalCityBean> T;
            public List<TotalCityBean> U;
            public List<TotalCityBean> V;
            public List<TotalCityBean> W;
            public List<TotalCityBean> X;
            public List<TotalCityBean> Y;
            public List<TotalCityBean> Z;

            public List<TotalCityBean> getA() {
                return A;
            }

            /**
             * Each setter stores the given list by reference with no copy, so later changes to the
             * caller's list show up in the bucket. The same holds for B through Z.
             */
            public void setA(List<TotalCityBean> a) {
                A = a;
            }

            public List<TotalCityBean> getB() {
                return B;
            }

            public void setB(List<TotalCityBean> b) {
                B = b;
            }

            public List<TotalCityBean> getC() {
                return C;
            }

            public void setC(List<TotalCityBean> c) {
                C = c;
            }

            public List<TotalCityBean> getD() {
                return D;
            }

            public void setD(List<TotalCityBean> d) {
                D = d;
            }

            public List<TotalCityBean> getE() {
                return E;
            }

            public void setE(List<TotalCityBean> e) {
                E = e;
            }

            public List<TotalCityBean> getF() {
                return F;
            }

            public void setF(List<TotalCityBean> f) {
                F = f;
            }

            public List<TotalCityBean> getG() {
                return G;
            }

            public void setG(List<TotalCityBean> g) {
                G = g;
            }

            public List<TotalCityBean> getH() {
                return H;
            }

            public void setH(List<TotalCityBean> h) {
                H = h;
            }

            public List<TotalCityBean> getI() {
                return I;
            }

            public void setI(List<TotalCityBean> i) {
                I = i;
            }

            public List<TotalCityBean> getJ() {
                return J;
            }

            public void setJ(List<TotalCityBean> j) {
                J = j;
            }

            public List<TotalCityBean> getK() {
                return K;
            }

            public void setK(List<TotalCityBean> k) {
                K = k;
            }

            public List<TotalCityBean> getL() {
                return L;
            }

            public void setL(List<TotalCityBean> l) {
                L = l;
            }

            public List<TotalCityBean> getM() {
                return M;
            }

            public void setM(List<TotalCityBean> m) {
                M = m;
            }

            public List<TotalCityBean> getN() {
                return N;
            }

            public void setN(List<TotalCityBean> n) {
                N = n;
            }

            public List<TotalCityBean> getO() {
                return O;
            }

            public void setO(List<TotalCityBean> o) {
                O = o;
            }

            public List<TotalCityBean> getP() {
                return P;
            }

            public void setP(List<TotalCityBean> p) {
                P = p;
            }

            public List<TotalCityBean> getQ() {
                return Q;
            }

            public void setQ(List<TotalCityBean> q) {
                Q = q;
            }

            public List<TotalCityBean> getR() {
                return R;
            }

            public void setR(List<TotalCityBean> r) {
                R = r;
            }

            public List<TotalCityBean> getS() {
                return S;
            }

            public void setS(List<TotalCityBean> s) {
                S = s;
            }

            public List<TotalCityBean> getT() {
                return T;
            }

            public void setT(List<TotalCityBean> t) {
                T = t;
            }

            public List<TotalCityBean> getU() {
                return U;
            }

            public void setU(List<TotalCityBean> u) {
                U = u;
            }

            public List<TotalCityBean> getV() {
                return V;
            }

            public void setV(List<TotalCityBean> v) {
                V = v;
            }

            public List<TotalCityBean> getW() {
                return W;
            }

            public void setW(List<TotalCityBean> w) {
                W = w;
            }

            public List<TotalCityBean> getX() {
                return X;
            }

            public void setX(List<TotalCityBean> x) {
                X = x;
            }

            public List<TotalCityBean> getY() {
                return Y;
            }

            public void setY(List<TotalCityBean> y) {
                Y = y;
            }

            public List<TotalCityBean> getZ() {
                return Z;
            }

            public void setZ(List<TotalCityBean> z) {
                Z = z;
            }

            /**
             * Like DistrictBean, the bucket has no name of its own: getName always returns null
             * and setName discards its argument.
             */
            public String getName() {
                return null;
            }

            public void setName(String name) {  }

            /**
             * Declared static, so entries can be built without an enclosing TotalCity instance.
             * One entry is one city inside a letter list.
             */
            public  static class TotalCityBean  extends IndexEntity{

                private String areaName;
                private String name;
                /**
                 * Defaults to 0. It is stored and printed as an int, and no values are interpreted
                 * in this class.
                 */
                private int check;
                private String areaId;

                @Override
                public String toString() {
                    return "TotalCityBean{" +
                            "areaId='" + areaId + '\'' +
                            ", areaName='" + areaName + '\'' +
                            ", name='" + name + '\'' +
                            ", check=" + check +
                            '}';
                }

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }




                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                /**
                 * name is a separate field from areaName; both are kept and neither is derived
                 * from the other.
                 */
                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
