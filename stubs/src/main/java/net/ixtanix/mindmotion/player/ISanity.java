// MindMotion stand-in.
package net.ixtanix.mindmotion.player;

public interface ISanity {
	float getSanity();
	float getMaxSanity();
	float getInsanity();
	void setSanity(float sanity);
	void setInsanity(float insanity);
}
