/*
 * Moves TableTreeInfo objects through SWT drag-and-drop and clipboard transfers as bytes, under
 * one registered type name. javaToNative writes a type code and, for type codes 6, 7 and 17, a
 * length-prefixed payload from the matching TableTreeInfo converter, then hands the bytes to
 * ByteArrayTransfer. nativeToJava reverses this by reading type, size and payload and building a
 * TableTreeInfo from them. Callers get the shared instance through getInstance.
 */
package com.dravera.ie.pssethernet.cutcopypaste;

import com.dravera.ie.pssethernet.gui.viewers.TableTreeInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class TableTreeInfoTransfer extends ByteArrayTransfer {

	private static final String TABLETREEINFONAME = "job_name";
	/**
	 * Registered once when the class loads; the platform id returned here is the only id that
	 * getTypeIds reports.
	 */
	private static final int TABLETREEINFOID = registerType(TABLETREEINFONAME);
	private static TableTreeInfoTransfer _instance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TableTreeInfoTransfer getInstance() {
		if (_instance == null) {
			_instance = new TableTreeInfoTransfer();
		}
		return _instance;
	}

	private TableTreeInfoTransfer() {

	}

	/**
	 * Ignores its argument; the supported id comes from getTypeIds alone, and the name from
	 * getTypeNames.
	 */
	public void setTypeIds(int[] typeIds) {

	}

	public int[] getTypeIds() {
		return new int[] { TABLETREEINFOID };
	}

	public void setTypeNames(String[] typeNames) {

	}

	public String[] getTypeNames() {
		return new String[] { TABLETREEINFONAME };
	}

	public void javaToNative(Object object, TransferData transferData) {
		if (object == null || !(object instanceof TableTreeInfo))
			return;

		if (isSupportedType(transferData)) {
			TableTreeInfo tti = (TableTreeInfo) object;
			try {
				// write data to a byte array and then ask super to convert to
				// pMedium
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				DataOutputStream writeOut = new DataOutputStream(out);
				writeOut.writeInt(tti.getType());
				byte[] buffer = null;
				
				// Only type codes 6, 7 and 17 get a payload, written as a length int followed by
				// the bytes; any other type is written as the four-byte type code alone.
				if(tti.getType() == 6) {
					buffer = TableTreeInfo.convertJobToByteArray(tti.getJob());
					writeOut.writeInt(buffer.length);
					writeOut.write(buffer);
				} else if (tti.getType() == 7) {
					buffer = TableTreeInfo.convertConnectionToByteArray(tti
							.getConnection());
					writeOut.writeInt(buffer.length);
					writeOut.write(buffer);
				}
				else if (tti.getType() == 17) {
					buffer = TableTreeInfo.convertEthIPConnectionToByteArray(tti
							.getEthernetIPConnection());
					writeOut.writeInt(buffer.length);
					writeOut.write(buffer);
				}
				buffer = out.toByteArray();
				writeOut.close();

				super.javaToNative(buffer, transferData);
			} catch (IOException e) {}
		}

	}

	public Object nativeToJava(TransferData transferData) {
		if (isSupportedType(transferData)) {
			byte[] buffer = (byte[]) super.nativeToJava(transferData);
			if (buffer == null)
				return null;

			TableTreeInfo info = null;
			try {
				ByteArrayInputStream in = new ByteArrayInputStream(buffer);
				DataInputStream readIn = new DataInputStream(in);
				// Reads records while more than 20 bytes remain and keeps only the last one built.
				// A type 6 record with a 30-byte payload is 4 + 4 + 30 = 38 bytes, so the loop
				// runs once. A lone four-byte type code is never read, and null is returned.
				while (readIn.available() > 20) {
					int type = readIn.readInt();
					int size = readIn.readInt();
					byte[] ttiBuffer = new byte[size];
					readIn.read(ttiBuffer);
					info = new TableTreeInfo(ttiBuffer, type);
				}
				readIn.close();
				return info;
			} catch (IOException ex) {
				return null;
			}
		}
		return null;
	}

	public TransferData[] getSupportedTypes() {
		return super.getSupportedTypes();
	}

	public boolean isSupportedType(TransferData transferData) {
		return super.isSupportedType(transferData);
	}
}
