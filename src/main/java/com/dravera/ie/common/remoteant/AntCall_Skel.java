/*
 * Dispatches incoming RMI calls to an AntCall object. dispatch resolves the call to one of seven
 * operation indexes, reads the arguments, releases the input stream and invokes the matching
 * AntCall method. It then opens the result stream and writes the return value, if any. A caller
 * identifies the method either by a negative method number plus a per-method hash, or by a
 * non-negative index that is accepted only together with the interface hash. Indexes 0 to 6 follow
 * the order of the _operations array.
 */
package com.dravera.ie.common.remoteant;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Map;

public final class AntCall_Skel implements java.rmi.server.Skeleton {

	@Override
	public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int methodnumber, long hash) throws Exception {
		// A negative number means the method is named by its hash; each hash maps to the same
		// index that the switch below uses.
		if (methodnumber < 0) {
			if (hash == 6782325293874882581L) {
				// skel/tie: executeTarget
				methodnumber = 0;
			} else if (hash == 6869191236228520780L) {
				// skel/tie: getFileTarget
				methodnumber = 1;
			} else if (hash == -1106738996309419255L) {
				// skel/tie: getProperties
				methodnumber = 2;
			} else if (hash == -713429747935621144L) {
				// skel/tie: setArgument
				methodnumber = 3;
			} else if (hash == 2707764824571338794L) {
				// skel/tie: setFileTarget
				methodnumber = 4;
			} else if (hash == 5775073841384373172L) {
				// skel/tie: setLogFile
				methodnumber = 5;
			} else if (hash == -4406590306618415332L) {
				// skel/tie: setProperties
				methodnumber = 6;
			} else {
				// Any hash not listed here is rejected before the server object is touched.
				throw new java.rmi.UnmarshalException("invalid method hash");
			}
		} else if (hash != -8997852693470638796L) {
			throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
		}

		// Fails with ClassCastException if the dispatched object is not an AntCall.
		com.dravera.ie.common.remoteant.AntCall server = (com.dravera.ie.common.remoteant.AntCall) remote;
		switch (methodnumber) {
		case 0: {
			String target;
			try {
				target = (String) call.getInputStream().readObject();
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} finally {
				// Releasing in finally frees the input stream even when reading fails, and always
				// before the server method runs.
				call.releaseInputStream();
			}
			// Exceptions from the server method, including the RemoteException wrapping a build
			// failure, propagate out of dispatch unchanged.
			String result = server.executeTarget(target);
			try {
				// getResultStream(true) marks a normal return before the value is written.
				call.getResultStream(true).writeObject(result);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 1: {
			// No arguments to read, so the input stream is released at once.
			call.releaseInputStream();
			String fileTarget = server.getFileTarget();
			try {
				call.getResultStream(true).writeObject(fileTarget);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 2: {
			call.releaseInputStream();
			Map properties = server.getProperties();
			try {
				// The map is serialized, so the caller gets a copy and changes to it do not reach
				// the server.
				call.getResultStream(true).writeObject(properties);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 3: {
			String code;
			String value;
			try {
				ObjectInput in = call.getInputStream();
				// Arguments are read in declaration order, code then value, matching how the
				// caller wrote them.
				code = (String) in.readObject();
				value = (String) in.readObject();
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			server.setArgument(code, value);
			try {
				// Void methods still open the result stream to signal normal completion, but write
				// nothing to it.
				call.getResultStream(true);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 4: {
			String fileTarget;
			try {
				fileTarget = (String) call.getInputStream().readObject();
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			server.setFileTarget(fileTarget);
			try {
				call.getResultStream(true);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 5: {
			String logfile;
			try {
				logfile = (String) call.getInputStream().readObject();
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			server.setLogFile(logfile);
			try {
				call.getResultStream(true);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 6: {
			Map properties;
			try {
				// Whatever Map class the caller sent becomes the server's property map, replacing
				// any existing Hashtable.
				properties = (Map) call.getInputStream().readObject();
			} catch (IOException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} catch (ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling arguments", e);
			} finally {
				call.releaseInputStream();
			}
			server.setProperties(properties);
			try {
				call.getResultStream(true);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		default:
			// Index outside 0 to 6; reached only via the non-negative path with the matching
			// interface hash.
			throw new java.rmi.UnmarshalException("invalid method number");
		}
		return;
	}

	@Override
	public java.rmi.server.Operation[] getOperations() {
		// Returns a clone so that callers cannot replace entries in the shared static array.
		return (java.rmi.server.Operation[]) _operations.clone();
	}

	/**
	 * Array position is the method number used by the switch in dispatch, e.g. index 3 is
	 * setArgument.
	 */
	private static final java.rmi.server.Operation _operations[] = { new java.rmi.server.Operation("java.lang.String executeTarget(java.lang.String)"),
			new java.rmi.server.Operation("java.lang.String getFileTarget()"), new java.rmi.server.Operation("java.util.Map getProperties()"),
			new java.rmi.server.Operation("void setArgument(java.lang.String, java.lang.String)"),
			new java.rmi.server.Operation("void setFileTarget(java.lang.String)"), new java.rmi.server.Operation("void setLogFile(java.lang.String)"),
			new java.rmi.server.Operation("void setProperties(java.util.Map)") };
	private static final long interfaceHash = -8997852693470638796L;
}
