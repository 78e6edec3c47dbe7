/*
 * Listens on TCP_PORT for terminal connections and keeps one live connection per terminal
 * identifier. Each accepted socket must first send a non-empty String identifier within
 * HANDSHAKE_TIMEOUT. The server echoes the identifier back, starts a ServerReaderThread to consume
 * the terminal's replies, and stores or renews a ServerThread under that identifier in the shared
 * static socketMap. Deserialization goes through openInput, which limits classes to the java. and
 * com.hr. prefixes. When the accept loop ends, every still-open registered connection is closed
 * along with the listening socket.
 */
package com.hr.server.machine;

import com.hr.util.PropertiesFileConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.apache.log4j.Logger;

public class ServerMachine extends Thread {

	private static final Logger logger = Logger.getLogger(ServerMachine.class);
	
	/** 监听端口：设置 sys.machine.server.port（system.properties，同名系统属性优先），没有设置时为 5050。 */
	public static final int TCP_PORT = readPort();
	
	/**
	 * Keyed by terminal identifier. A reconnect with a known identifier reuses its ServerThread
	 * through renew, so each identifier maps to one object.
	 */
	public static Map<String,ServerThread> socketMap=new HashMap<String,ServerThread>();
	
	/** 等待终端发送标志的最长时间（毫秒） */
	private static final int HANDSHAKE_TIMEOUT = 30000;
	
	ServerSocket ss = null;
	 
    @Override
	public void run() {
		
		try {
			ss = new ServerSocket(TCP_PORT);

			logger.info("初始化监听端口" + TCP_PORT + "成功");
			while (!ss.isClosed()) {
				Socket socket = null;
				// Blocks until a terminal connects. Closing ss from another thread makes this
				// throw IOException, which leaves the loop and runs the finally block.
				socket = ss.accept();
				//紧急数据（心跳）不进入输入流
		        socket.setOOBInline(false);
		        ObjectInputStream ois = null;
		        ObjectOutputStream oos = null;
		        String clientName = null;
		        try {
		        	//从终端获取标志，如果为空，断开
		        	socket.setSoTimeout(HANDSHAKE_TIMEOUT);
		        	// The ObjectInputStream constructor reads the peer's stream header, so it
		        	// already falls under the handshake timeout; a silent client fails here after
		        	// 30 s.
		        	ois = openInput(socket.getInputStream());
					Object obj = ois.readObject();
					// A non-String first object throws ClassCastException, and a null or empty one
					// throws the explicit exception below. Both go to the catch, which closes the
					// socket.
					clientName = (String) obj;
					if(StringUtils.isEmpty(clientName)){
						throw new Exception("外网标志为空");
					}
					//将终端标志回写给终端
					oos = new ObjectOutputStream(socket.getOutputStream());
					oos.writeObject(obj);
		            oos.flush();
		            // Zero disables the read timeout so the reader thread can block indefinitely
		            // between commands.
		            socket.setSoTimeout(0);
					
					//单独启一个线程读取终端返回的数据
					String msgST = "外网标志=" + clientName + "(" + socket.getInetAddress().getHostAddress() + ":" + socket.getPort() + ")";
					ServerReaderThread srt = new ServerReaderThread(socket, ois,oos, msgST);
					srt.start();
					ServerThread currSt = socketMap.get(clientName);
					// renew closes the previous socket before taking the new streams, so a
					// reconnecting terminal replaces its old connection instead of adding a second
					// one.
					if(currSt!=null){
						currSt.renew(socket, ois, oos, srt, msgST);
					}else{
						ServerThread st = new ServerThread(socket, ois,oos, srt, msgST);
						socketMap.put(clientName, st);
					}
					
				}catch(Exception e){
					// clientName is still null here if the failure happened before the identifier
					// was read.
					String msgST = "外网标志=" + clientName + "(" + socket.getInetAddress().getHostAddress() + ":" + socket.getPort() + ")";
					logger.error(msgST+"初始化socket失败");
					close(socket,oos,ois);
				}
			} 
		} catch (IOException e) {
		} finally {
			logger.info("关闭监听端口" + TCP_PORT);
			if(socketMap!=null){
				Iterator<Map.Entry<String, ServerThread>> entries = socketMap.entrySet().iterator();
				while (entries.hasNext()) {
					Map.Entry<String, ServerThread> stEntry = entries.next();
					ServerThread st = stEntry.getValue();
					if(!st.getSocket().isClosed()){
						st.close("正常关闭365HRM服务");
					}
				}
			}
			
			try {
				if (ss != null) {
					ss.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}
 
    /**
     * A missing or empty value gives 5050. A non-numeric value makes Integer.parseInt throw during
     * class initialization.
     */
    private static int readPort() {
    	String port = PropertiesFileConfigManager.getInstance().getProperty("sys.machine.server.port");
    	return StringUtils.isEmpty(port) ? 5050 : Integer.parseInt(port.trim());
    }

    private static ObjectInputStream openInput(InputStream in) throws IOException {
    	return new ObjectInputStream(in) {
    		@Override
    		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
    			String name = desc.getName();
    			int dims = 0;
    			while (dims < name.length() && name.charAt(dims) == '[') {
    				dims++;
    			}
    			if (dims > 0) {
    				if (dims < name.length() && name.charAt(dims) != 'L') {
    					return super.resolveClass(desc);
    				}
    				name = name.substring(dims + 1, name.length() - 1);
    			}
    			if (!(name.startsWith("java.") || name.startsWith("com.hr."))) {
    				throw new InvalidClassException(desc.getName(), "不支持的类型");
    			}
    			return super.resolveClass(desc);
    		}

    		@Override
    		protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
    			throw new InvalidClassException("proxy", "不支持的类型");
    		}
    	};
    }

    public void close(Socket socket,ObjectOutputStream oos,ObjectInputStream ois){
		try {
			if (oos != null) {
				oos.close();
			}
		} catch (IOException ex) {

		}
		try {
			if (ois != null) {
				ois.close();
			}
		} catch (IOException ex) {

		}
		try {
			socket.close();
		} catch (IOException ex) {

		}
	}
	
}
