/*
 * Wraps one FormatParser chosen at construction and forwards setOutput, probe, read and seek to it
 * unchanged. The two-argument constructor picks a MagicExtractor for BMP when kind is 1 and for
 * PNG for any other kind. The one-argument constructor fixes kind at 2 and picks either a JPEG
 * MagicExtractor or a FallbackParser. kind changes behaviour only in release.
 */
package imagecodec;

import java.io.IOException;

import app.adsdk.PositionHolder;

import my.FormatParser;
import my.MagicExtractor;
import my.ParserOutput;
import my.StreamInput;

import parser.FallbackParser;

public final class ImageExtractor implements FormatParser {
   public final FormatParser delegate;

   // 0: PNG, 1: BMP, 2: JPEG or fallback parser
   public final int kind;

   /**
    * Any kind other than 1, including 2, gets the PNG delegate, while kind keeps the value passed
    * in.
    */
   public ImageExtractor(int kind, byte unused) {
      this.kind = kind;
      switch(kind) {
      case 1:
         this.delegate = new MagicExtractor(16973, 2, "image/bmp");
         break;
      default:
         this.delegate = new MagicExtractor(35152, 2, "image/png");
      }
   }

   @Override
   public void setOutput(ParserOutput output) {
      switch(this.kind) {
      case 0:
         this.delegate.setOutput(output);
         break;
      case 1:
         this.delegate.setOutput(output);
         break;
      default:
         this.delegate.setOutput(output);
      }

   }

   @Override
   public boolean probe(StreamInput input) {
      switch(this.kind) {
      case 0:
         return this.delegate.probe(input);
      case 1:
         return this.delegate.probe(input);
      default:
         return this.delegate.probe(input);
      }
   }

   @Override
   public int read(StreamInput input, PositionHolder position) throws IOException {
      switch(this.kind) {
      case 0:
         return this.delegate.read(input, position);
      case 1:
         return this.delegate.read(input, position);
      default:
         return this.delegate.read(input, position);
      }
   }

   @Override
   public void release() {
      // Kinds 0 and 1 skip the delegate's release; only other kinds, such as the 2 set by the
      // one-argument constructor, release it.
      switch(this.kind) {
      case 0:
         break;
      case 1:
         break;
      default:
         this.delegate.release();
      }

   }

   @Override
   public void seek(long position, long timeUs) {
      switch(this.kind) {
      case 0:
         this.delegate.seek(position, timeUs);
         break;
      case 1:
         this.delegate.seek(position, timeUs);
         break;
      default:
         this.delegate.seek(position, timeUs);
      }

   }

   private final void init() {
   }

   private final void close() {
   }

   public ImageExtractor(int flags) {
      this.kind = 2;
      // Bit 0 of flags selects JPEG: flags 3 gives the JPEG delegate, and flags 2 gives
      // FallbackParser.
      if ((flags & 1) != 0) {
         this.delegate = new MagicExtractor(65496, 2, "image/jpeg");
      } else {
         this.delegate = new FallbackParser();
      }
   }
}
