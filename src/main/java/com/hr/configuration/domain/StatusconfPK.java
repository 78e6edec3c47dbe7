package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseStatusconfPK;

/**
 * StatusconfPK domain class.
 */
public class StatusconfPK extends BaseStatusconfPK {

    /**
     * default serial version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * default constructor
     */
    public StatusconfPK () {
    }

    /**
     * Constructor for primary key
     */
    public StatusconfPK (java.lang.Integer statusconfNo, java.lang.String statusconfTablename) {
        // Both parts make up the key; a key with either part unset does not name one row.
        super(statusconfNo, statusconfTablename);
    }

}
