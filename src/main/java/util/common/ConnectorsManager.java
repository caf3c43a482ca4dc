package util.common;

public class ConnectorsManager {
	// Singleton
	public final static ConnectorsManager eINSTANCE = new ConnectorsManager();

	/**
	 * Private so that eINSTANCE stays the only instance.
	 */
	private ConnectorsManager() {
	}


	/**
	 * Starts false until setRtrtState is called.
	 */
	private boolean isRtrtActive=false;
	
	/**
	 * set RTRT State: true if rtrt is checked, false if rtrt is unckecked.
	 * @param state: boolean
	 * 
	 */
	public void setRtrtState(boolean state){this.isRtrtActive = state;}

	/**
	 * get the RTRT state
	 * @return true if rtrt is checked, false otherwise
	 */
	public boolean getRtrtState (){

	return this.isRtrtActive;
	}


}
