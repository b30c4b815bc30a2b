package app.crypto

import app.crypto.bytes.ByteSequence
import java.math.BigInteger

/** RSA-SSA-PSS public key. */
class PssPublicKey(
    @JvmField val parameters: PssParameters,
    @JvmField val modulus: BigInteger,
    @JvmField val outputPrefix: ByteSequence,
    @JvmField val idRequirement: Int?,
)
