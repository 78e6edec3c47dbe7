/*
 * Acts as the command channel to one registered terminal. exec is synchronized, so commands to one
 * terminal run one at a time. It checks the link with TCP urgent data, writes the AttdMachine,
 * then waits on the ServerReaderThread for the reply fields. renew swaps in a new socket, streams
 * and reader after closing the old ones. Any failure closes the connection and marks the command
 * failed on the passed object.
 */
package com.hr.server.machine;

import com.hr.configuration.domain.AttdMachine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import org.apache.axis.utils.StringUtils;
import org.apache.log4j.Logger;

public class ServerThread extends Thread {
	private Socket socket;
	private ObjectInputStream ois;
	private ObjectOutputStream oos;
    private ServerReaderThread srt;
    private String msgST;
 
    int heartBeatCount = 0;
 
    static Logger logger = Logger.getLogger(ServerThread.class.getName());

    public ServerThread(Socket socket, ObjectInputStream ois, ObjectOutputStream oos,ServerReaderThread srt,String msgST){
		setSocket(socket);
        setOis(ois);
        setOos(oos);
        setSrt(srt);
        setMsgST(msgST);
        logger.info(msgST+"已连接...");
    }
    
    
    
    public void renew(Socket socket, ObjectInputStream ois, ObjectOutputStream oos,ServerReaderThread srt,String msgST){
    	// Closing the old socket also makes the old reader's blocked read fail, so that reader's
    	// loop ends.
    	close("");
    	setSocket(socket);
        setOis(ois);
        setOos(oos);
        setSrt(srt);
        setMsgST(msgST);
        logger.info(msgST+"已连接...");
    }
    
	public void close(String msg) {
		if (null != this.socket && !this.socket.isClosed()) {
			if(StringUtils.isEmpty(msg)){
				logger.error(this.msgST + "断开连接...");
			}else{
				logger.error(this.msgST + "断开连接..."+"ServerThread："+msg);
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

	public synchronized boolean exec(AttdMachine am) {
		try {
			validate(am);
			sendAndReceive(am);
			// connFlag comes from the terminal's reply, copied into am by getRemoteAm.
			return am.isConnFlag();
		} catch (Exception e) {
			close(e.getMessage());
			am.setMessage("网络故障，操作" + am.getMacNo() + "失败，请稍后再试！");
			am.setConnFlag(false);
			return false;
		}
	}

	private void validate(AttdMachine am) throws Exception {
		// With hbc 6 and interval 10, sleeping(100) waits 100 × 100 = 10,000 ms between tries. A
		// dead link therefore fails after 6 attempts and 5 waits, about 50 s.
		if (!heartBeat(6, 10)) {
			throw new Exception("端口" + this.getSocket().getPort() + "连续心跳6次失败(每次10秒)");
		}
	}

	private void sendAndReceive(AttdMachine am) throws Exception {
		//发消息
		this.oos.writeObject(am);
		this.oos.flush();
		logger.info(this.msgST + "发送指令到" + am.getMacNo() + "，msg=" + am.getOperate());
		
		//收消息
	    am = this.getSrt().getRemoteAm(am);
		
	}

	private boolean heartBeat(int hbc, int interval) {
		for (int i = 0; i < hbc; i++) {
			try {
				Socket sock = this.socket;
				//紧急数据（心跳）不进入输入流
				sock.setOOBInline(false);
				// Sending throws if the connection is broken. The method returns true on the first
				// successful send.
				sock.sendUrgentData(0xEF);
				return true;
			} catch (Exception ex) {
				close("");
				if (i < hbc - 1) {
					sleeping(interval * 10);
				}
			}
		}
		return false;
	}

	private void sleeping(int i) {
		try {
			Thread.sleep(100 * i);
		} catch (InterruptedException e) {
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



	public ObjectOutputStream getOos() {
		return oos;
	}



	public void setOos(ObjectOutputStream oos) {
		this.oos = oos;
	}



	public ServerReaderThread getSrt() {
		return srt;
	}

	public void setSrt(ServerReaderThread srt) {
		this.srt = srt;
	}

	public String getMsgST() {
		return msgST;
	}

	public void setMsgST(String msgST) {
		this.msgST = msgST;
	}
}
