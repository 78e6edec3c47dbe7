package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseEcptype;

/**
 * Ecptype domain class.
 */
public class Ecptype extends BaseEcptype {

    /**
     * default serial version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * default constructor
     */
    public Ecptype () {
    }

    /**
     * Constructor for primary key
     */
    public Ecptype (java.lang.String ecptypeId) {
        // Builds an instance holding only its key; the name stays unset until given.
        super(ecptypeId);
    }

    /**
     * Constructor for required fields
     */
    public Ecptype (java.lang.String ecptypeId, java.lang.String ecptypeName) {
        // Sets both required fields, the key and the name.
        super(ecptypeId, ecptypeName);
    }

}
