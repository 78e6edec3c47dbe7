/*
 * Reads the replies of one terminal connection in a loop, skipping objects whose operate is
 * "heartBeat" and keeping the latest other AttdMachine in remoteAm. A one-permit semaphore hands
 * that reply to getRemoteAm. run holds the permit while blocked on a read and releases it once a
 * real reply arrives, so a caller of getRemoteAm waits until then. Any read or cast failure closes
 * the connection, which also ends the loop.
 */
package com.hr.server.machine;

import com.hr.configuration.domain.AttdMachine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.concurrent.Semaphore;

import org.apache.axis.utils.StringUtils;
import org.apache.log4j.Logger;

public class ServerReaderThread extends Thread implements Runnable {
	private Socket socket;
	private ObjectInputStream ois;
	private ObjectOutputStream oos;
	private String msgST;
	private AttdMachine remoteAm;

	private Semaphore semp = new Semaphore(1);
	static Logger logger = Logger.getLogger(ServerReaderThread.class.getName());

	public ServerReaderThread(Socket socket, ObjectInputStream ois, ObjectOutputStream oos,String msgST) {
		this.socket = socket;
		this.ois = ois;
		this.msgST = msgST;
		this.oos=oos;
	}

	public void run() {
		while (!socket.isClosed()) {
			try {
				semp.acquire();
				remoteAm = new AttdMachine();
				Object obj = null;
				//跳过心跳消息，直到收到真正的返回数据
				do {
					obj = this.ois.readObject();
					remoteAm = (AttdMachine) obj;
					logger.info(this.msgST + "从" + remoteAm.getMacNo() + "收到数据，msg=" + remoteAm.getOperate());
					
				}while ("heartBeat".equals(remoteAm.getOperate()));
				
				semp.release();
				// The pause lets a caller blocked in getRemoteAm take the permit before this loop
				// acquires it again for the next read.
				sleep(10);
			} catch (Exception e) {
				// Closing first makes socket.isClosed() true, so a waiting getRemoteAm throws
				// instead of copying an incomplete reply.
				close(e.getMessage());
				remoteAm.setMessage(e.getMessage());
				semp.release();
				try {
					sleep(10);
				} catch (InterruptedException e1) {
				}
			}
		}

	}

	/**
	 * Copies the message, both lists and connFlag from the latest reply into the caller's object
	 * and returns that same object. On a closed socket it throws with the message already on the
	 * passed am.
	 */
	public AttdMachine getRemoteAm(AttdMachine am) throws Exception {
		semp.acquire();
		if (socket.isClosed()) {
			semp.release();
			sleep(20);
			throw new Exception(am.getMessage());
		} else {
			am.setMessage(remoteAm.getMessage());
			am.setAsrList(remoteAm.getAsrList());
			am.setAodList(remoteAm.getAodList());			
			am.setConnFlag(remoteAm.isConnFlag());
		}
		semp.release();
		sleep(20);
		return am;
	}
	
	public void close(String msg) {
		if (null != this.socket && !this.socket.isClosed()) {
			if(StringUtils.isEmpty(msg)){
				logger.error(this.msgST + "断开连接...");
			}else{
				logger.error(this.msgST + "断开连接..."+"ServerReaderThread："+msg);
			}
			try {
				this.oos.close();
			} catch (IOException ex) {

			}
			try {
				this.ois.close();
			} catch (IOException ex) {

			}
			try {
				this.socket.close();
			} catch (IOException ex) {

			}
		}
	}

	public Socket getSocket() {
		return socket;
	}

	public void setSocket(Socket socket) {
		this.socket = socket;
	}

	public ObjectInputStream getOis() {
		return ois;
	}

	public void setOis(ObjectInputStream ois) {
		this.ois = ois;
	}

	public AttdMachine getRemoteAm() {
		return remoteAm;
	}

	public void setRemoteAm(AttdMachine remoteAm) {
		this.remoteAm = remoteAm;
	}

	public Semaphore getSemp() {
		return semp;
	}

	public void setSemp(Semaphore semp) {
		this.semp = semp;
	}

}
