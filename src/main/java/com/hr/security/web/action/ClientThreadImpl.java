/*
 * Holds one client string set and read through a plain accessor pair.
 */
package com.hr.security.web.action;

class ClientThreadImpl
{
    private String client;

    public void setClient(String newClient)
    {
        client = newClient;
    }

    public String getClient()
    {
        return client;
    }
}
