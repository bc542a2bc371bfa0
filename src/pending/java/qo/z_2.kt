/*
 * A byte string held as slices of several arrays, read without joining them. Position lookups take
 * a slice index from ro.c_2.a, subtract the previous slice's end offset and add that slice's
 * start. b, h, o and toString first copy everything into one array through p.
 */
package qo

import java.security.MessageDigest

/**
 * [g] holds the cumulative end offset of each segment in [f], followed by the start
 * position of each segment inside its array.
 */
internal class z_2(
	@Transient
	val f: Array<ByteArray>,
	@Transient
	val g: IntArray,
) : h_2(h_2.e.d)
{
	/**
	 * The total size is the last cumulative end offset, so this assumes f is non-empty.
	 */
	override fun g(): Int = g[f.size - 1]

	override fun b() = h_2(p()).b()

	override fun h() = h_2(p()).h()

	override fun o() = h_2(p()).o()

	override fun c(algorithm: String): h_2
	{
		val messageDigest = MessageDigest.getInstance(algorithm)
		var segmentStart = 0
		// With g = [3, 5, 2, 0], slice 0 is 3 bytes of f[0] from index 2 and slice 1 is 2 bytes of
		// f[1] from index 0.
		repeat(f.size)
		{ s ->
			val segmentPos = g[f.size + s]
			val nextSegmentStart = g[s]
			messageDigest.update(f[s], segmentPos, nextSegmentStart - segmentStart)
			segmentStart = nextSegmentStart
		}
		return h_2(messageDigest.digest())
	}

	override fun j(pos: Int): Byte
	{
		b_2.b(g[f.size - 1].toLong(), pos.toLong(), 1)
		val segment = ro.c_2.a(this, pos)
		// With g = [3, 5, 2, 0] and pos 4, segment is 1 and offset 3, so the byte read is f[1][1].
		val segmentOffset = if (segment == 0) 0 else g[segment - 1]
		val segmentPos = g[f.size + segment]
		return f[segment][pos - segmentOffset + segmentPos]
	}

	override fun l(
		offset: Int,
		other: ByteArray,
		otherOffset: Int,
		byteCount: Int
	): Boolean
	{
		// These bounds are written as subtractions, so offset plus byteCount is never computed; an
		// out-of-range request gives false rather than throwing.
		if (offset < 0 || offset > g() - byteCount ||
			otherOffset < 0 || otherOffset > other.size - byteCount)
		{
			return false
		}

		val end = offset + byteCount
		var s = ro.c_2.a(this, offset)
		var pos = offset
		var otherPos = otherOffset
		while (pos < end)
		{
			val segmentOffset = if (s == 0) 0 else g[s - 1]
			val segmentSize = g[s] - segmentOffset
			val segmentPos = g[f.size + s]
			// Each step stops at the end of the current slice or at end, whichever comes first.
			val stepSize = minOf(end, segmentOffset + segmentSize) - pos
			if (!b_2.a(
					f[s], pos - segmentOffset + segmentPos,
					other, otherPos, stepSize
				))
			{
				return false
			}
			otherPos += stepSize
			pos += stepSize
			s++
		}
		return true
	}

	override fun m(
		other: h_2,
		byteCount: Int
	): Boolean
	{
		// Fails only when this string is shorter than byteCount; both sides are then compared from
		// position 0 through other.l.
		if (g() - byteCount < 0)
		{
			return false
		}

		val end = byteCount
		var s = ro.c_2.a(this, 0)
		var pos = 0
		var otherPos = 0
		while (pos < end)
		{
			val segmentOffset = if (s == 0) 0 else g[s - 1]
			val segmentSize = g[s] - segmentOffset
			val segmentPos = g[f.size + s]
			val stepSize = minOf(end, segmentOffset + segmentSize) - pos
			if (!other.l(
					otherPos,
					f[s], pos - segmentOffset + segmentPos, stepSize
				))
			{
				return false
			}
			otherPos += stepSize
			pos += stepSize
			s++
		}
		return true
	}

	override fun r(
		buffer: e_2,
		byteCount: Int
	)
	{
		val end = byteCount
		var s = ro.c_2.a(this, 0)
		var pos = 0
		while (pos < end)
		{
			// Here segmentPos holds the previous end offset and segmentOffset the start in the
			// array, the reverse of the names in the other methods.
			val segmentPos = if (s == 0) 0 else g[s - 1]
			val segmentSize = g[s] - segmentPos
			val segmentOffset = g[f.size + s]
			val stepSize = minOf(end, segmentPos + segmentSize) - pos
			val start = pos - segmentPos + segmentOffset
			val segment = x_2(f[s], start, start + stepSize, true)
			with(buffer)
			{
				// An empty buffer takes the first x_2 as its head, linked to itself through f and
				// g; later ones go to b on the head's g.
				if (b == null)
				{
					segment.g = segment
					segment.f = segment.g
					b = segment.f
				} else
				{
					b!!.g!!.b(segment)
				}
			}
			pos += stepSize
			s++
		}
		// buffer.c grows by byteCount once, after all slices are linked.
		buffer.c += byteCount
	}

	override fun p(): ByteArray
	{
		// result is sized to the total length g().
		val result = ByteArray(g())
		var resultPos = 0
		var segmentStart = 0
		repeat(f.size)
		{ s ->
			val segmentPos = g[f.size + s]
			val nextSegmentStart = g[s]
			val byteCount = nextSegmentStart - segmentStart
			hk.m_2.j(f[s], resultPos, segmentPos, result, segmentPos + byteCount)
			resultPos += byteCount
			segmentStart = nextSegmentStart
		}
		return result
	}

	override fun i() = p()

	override fun equals(other: Any?) = when
	{
		other === this -> true
		// Lengths are compared first, so m only runs on strings of equal size.
		other is h_2 -> other.g() == g() && m(other, g())
		else -> false
	}

	override fun hashCode(): Int
	{
		// b caches the hash; zero counts as not computed, so a string whose hash is 0 is
		// recomputed on every call.
		var result = b
		if (result != 0) return result

		result = 1
		var pos = 0
		repeat(f.size)
		{ s ->
			val segmentPos = g[f.size + s]
			val segmentSize = g[s] - pos
			pos = g[s]

			val segment = f[s]
			for (i in segmentPos until (segmentSize + segmentPos))
			{
				// Runs the 31-based polynomial over signed bytes, slice by slice, so equal
				// contents split differently give the same hash.
				result = (31 * result + segment[i])
			}
		}
		b = result
		return result
	}

	override fun toString() = h_2(p()).toString()
}
