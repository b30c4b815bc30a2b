package app.core;

public abstract class KeyTable
{
    public static final int[] keyTable;
    
    static {
        // The table length is derived at runtime from constant arithmetic.
        int[] table = new int[HashUtils.mix(~1900553541 & 0x4db8228 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5, -1735632017,
                105645362) ^ 1887658390 % 1402961682];
        // Only these first four entries are set at class load; any later entries stay 0.
        table[0] = 1023545143;
        table[1] = 398190786;
        table[2] = 81963201;
        table[3] = 777139846;
        keyTable = table;
    }
}
