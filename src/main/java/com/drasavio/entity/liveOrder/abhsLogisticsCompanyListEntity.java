package com.drasavio.entity.liveOrder;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * The logistics companies a return can be sent with.
 */
public class abhsLogisticsCompanyListEntity extends BaseEntity {
    private List<CompanyInfo> list;

    public List<CompanyInfo> getList() {
        return list;
    }

    /**
     * A logistics company: its code and name.
     */
    public static class CompanyInfo {
        /**
         * companyNo is the code sent back as a return's company_no. companyName is what the user
         * picks by.
         */
        private String companyNo;
        private String companyName;

        public String getCompanyNo() {
            return companyNo;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
