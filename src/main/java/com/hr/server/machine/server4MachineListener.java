/*
 * Starts the terminal server thread when the web application starts. When the application stops,
 * it closes every registered terminal connection and then the listening socket, which ends the
 * accept loop.
 */
package com.hr.server.machine;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class server4MachineListener implements ServletContextListener {

	public static ServerMachine server;

	public void contextDestroyed(ServletContextEvent arg0) {
		if(null!=server){
			for (Iterator<String> itor = ServerMachine.socketMap.keySet().iterator(); itor
        	.hasNext();){
	    		String key = itor.next();
	    		ServerThread st=ServerMachine.socketMap.get(key);
	    		st.close("正常关闭连接-"+st.getMsgST());
	        }
			try {
				if (server.ss != null && !server.ss.isClosed()) {
					server.ss.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void contextInitialized(ServletContextEvent arg0) {
		server = new ServerMachine();
		// ss is assigned only inside run, so on a newly constructed server this check always
		// passes and the thread starts.
		if (null==server.ss||server.ss.isClosed()) {
			server.start();
		}
	}

}
