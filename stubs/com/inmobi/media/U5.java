// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

public class U5 {
}
